/*
 * Pairs a database instance with an event dispatcher provider that is not resolved.
 */
package androidx;

public record Cleanup(Database database, Provider<EventDispatcher> eventDispatcherProvider) {
}
