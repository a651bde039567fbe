/*
 * Holds six resolved dependencies and keeps both the event dispatcher and the listeners as
 * providers, not instances.
 */
package androidx;

import java.util.concurrent.Executor;

public record JobScheduler(
        Database database,
        Provider<EventDispatcher> eventDispatcherProvider,
        Provider<Listeners> listenersProvider,
        Logger logger,
        JobRepository jobRepository,
        Clock clock,
        Guard guard,
        Executor executor) {
}
