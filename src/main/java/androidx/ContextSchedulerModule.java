/*
 * Builds a new ContextScheduler per get call. The database, job repository, executor and clock
 * providers are resolved in that order, while the event dispatcher provider is passed through
 * unresolved, so building a scheduler never calls it.
 */
package androidx;

import java.util.concurrent.Executor;

public record ContextSchedulerModule(
        Provider<Database> databaseProvider,
        Provider<EventDispatcher> eventDispatcherProvider,
        Provider<JobRepository> jobRepositoryProvider,
        Provider<Executor> executorProvider,
        Provider<Clock> clockProvider) implements Provider<ContextScheduler> {

    @Override
    public ContextScheduler get() {
        return new ContextScheduler(
                databaseProvider.get(),
                eventDispatcherProvider,
                jobRepositoryProvider.get(),
                executorProvider.get(),
                clockProvider.get());
    }
}
