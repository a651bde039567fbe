/*
 * Callback handed a finished Task, which itself reports whether it succeeded.
 */
package androidx;

public interface CompletionListener<TResult> {
    void onComplete(Task<TResult> task);
}
