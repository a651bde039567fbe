/*
 * Builds a new Worker per call, resolving the database and clock but forwarding the dispatcher and
 * listeners providers, so no Listeners object is built along the way.
 */
package androidx;

public record WorkerModule(
        Provider<Database> databaseProvider,
        Provider<EventDispatcher> eventDispatcherProvider,
        Provider<Listeners> listenersProvider,
        Provider<Clock> clockProvider) implements Provider<Worker> {

    @Override
    public Worker get() {
        return new Worker(
                databaseProvider.get(),
                eventDispatcherProvider,
                listenersProvider,
                clockProvider.get());
    }
}
