/*
 * Minimal task view: a success flag and a result getter.
 */
package androidx;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();
}
