/*
 * Groups resolved scheduling dependencies and keeps the event dispatcher as a provider, not an
 * instance.
 */
package androidx;

import java.util.concurrent.Executor;

public record ContextScheduler(
        Database database,
        Provider<EventDispatcher> eventDispatcherProvider,
        JobRepository jobRepository,
        Executor executor,
        Clock clock) {
}
