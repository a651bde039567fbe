// Stand-in for the tasks library's Task type.
package androidx;

public abstract class b41<T> extends Task<T> {
}
