/*
 * Holds the context, repository, uploader, clock, guard and two executors as instances, and keeps
 * only the event dispatcher as a provider.
 */
package androidx;

import android.content.Context;

import java.util.concurrent.Executor;

public record Listeners(
        Context context,
        JobRepository jobRepository,
        Uploader uploader,
        Provider<EventDispatcher> eventDispatcherProvider,
        Clock clock,
        Guard guard,
        Executor executor,
        Executor backgroundExecutor) {
}
