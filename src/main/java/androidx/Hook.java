/*
 * Keeps the event dispatcher provider only, without ever resolving it.
 */
package androidx;

public record Hook(Provider<EventDispatcher> eventDispatcherProvider) {
}
