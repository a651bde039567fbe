/*
 * Single-method supplier that the module types implement; get may return a new instance or a
 * shared one.
 */
package androidx;

public interface Provider<T> {
    T get();
}
