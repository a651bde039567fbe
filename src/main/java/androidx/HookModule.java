/*
 * Wraps the given dispatcher provider in a new Hook without calling it.
 */
package androidx;

public record HookModule(Provider<EventDispatcher> eventDispatcherProvider) implements Provider<Hook> {

    @Override
    public Hook get() {
        return new Hook(eventDispatcherProvider);
    }
}
