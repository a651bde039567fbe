/*
 * Builds a new JobScheduler per call. The database, logger, job repository, clock, guard and
 * executor providers are resolved in that order. The event dispatcher and listeners providers are
 * forwarded unresolved, so making a scheduler creates neither a dispatcher nor a Listeners object,
 * and any exception from a resolved provider propagates out of get.
 */
package androidx;

import java.util.concurrent.Executor;

public record JobSchedulerModule(
        Provider<Database> databaseProvider,
        Provider<EventDispatcher> eventDispatcherProvider,
        Provider<Listeners> listenersProvider,
        Provider<Logger> loggerProvider,
        Provider<JobRepository> jobRepositoryProvider,
        Provider<Clock> clockProvider,
        Provider<Guard> guardProvider,
        Provider<Executor> executorProvider) implements Provider<JobScheduler> {

    @Override
    public JobScheduler get() {
        return new JobScheduler(
                databaseProvider.get(),
                eventDispatcherProvider,
                listenersProvider,
                loggerProvider.get(),
                jobRepositoryProvider.get(),
                clockProvider.get(),
                guardProvider.get(),
                executorProvider.get());
    }
}
