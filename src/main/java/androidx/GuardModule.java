/*
 * Each get returns a new, empty Guard, and all of them are equal.
 */
package androidx;

public enum GuardModule implements Provider<Guard> {
    INSTANCE;

    @Override
    public Guard get() {
        return new Guard();
    }
}
