/*
 * Builds a new JobRepository per call, resolving the database, clock and executor providers but
 * passing the event dispatcher provider through, so constructing it never creates a dispatcher.
 */
package androidx;

import java.util.concurrent.Executor;

public record JobRepositoryModule(
        Provider<Database> databaseProvider,
        Provider<EventDispatcher> eventDispatcherProvider,
        Provider<Clock> clockProvider,
        Provider<Executor> executorProvider) implements Provider<JobRepository> {

    @Override
    public JobRepository get() {
        return new JobRepository(
                databaseProvider.get(),
                eventDispatcherProvider,
                clockProvider.get(),
                executorProvider.get());
    }
}
