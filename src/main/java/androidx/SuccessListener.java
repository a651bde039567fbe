/*
 * Callback that receives only the task's result value, not the task itself.
 */
package androidx;

public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}
