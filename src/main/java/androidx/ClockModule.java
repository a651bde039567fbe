/*
 * Each get call returns a new, stateless Clock.
 */
package androidx;

public enum ClockModule implements Provider<Clock> {
    INSTANCE;

    @Override
    public Clock get() {
        return new Clock();
    }
}
