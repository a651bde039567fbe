/*
 * Holds a database and a clock, and keeps the dispatcher and listeners as providers.
 */
package androidx;

public record Worker(
        Database database,
        Provider<EventDispatcher> eventDispatcherProvider,
        Provider<Listeners> listenersProvider,
        Clock clock) {
}
