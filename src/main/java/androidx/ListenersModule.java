/*
 * Builds a new Listeners per call. Seven providers are resolved, including the uploader, whose
 * module in turn resolves a worker, session, flags and more; only the dispatcher provider is
 * forwarded as is. The plain and background executors come from two separate providers, so they
 * need not be the same object.
 */
package androidx;

import android.content.Context;

import java.util.concurrent.Executor;

public record ListenersModule(
        Provider<Context> contextProvider,
        Provider<JobRepository> jobRepositoryProvider,
        Provider<Uploader> uploaderProvider,
        Provider<EventDispatcher> eventDispatcherProvider,
        Provider<Clock> clockProvider,
        Provider<Guard> guardProvider,
        Provider<Executor> executorProvider,
        Provider<Executor> backgroundExecutorProvider) implements Provider<Listeners> {

    @Override
    public Listeners get() {
        return new Listeners(
                contextProvider.get(),
                jobRepositoryProvider.get(),
                uploaderProvider.get(),
                eventDispatcherProvider,
                clockProvider.get(),
                guardProvider.get(),
                executorProvider.get(),
                backgroundExecutorProvider.get());
    }
}
