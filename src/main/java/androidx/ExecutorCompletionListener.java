/*
 * Forwards a task's successful completion to a success listener by handing a CompleteRunnable to
 * the given executor. Failed tasks, or a listener already set to null, lead to no dispatch.
 */
package androidx;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class ExecutorCompletionListener<TResult> implements CompletionListener<TResult> {

    public final Executor executor;

    public final Object mLock = new Object();

    @GuardedBy("mLock")
    public SuccessListener<? super TResult> listener;

    public ExecutorCompletionListener(Executor executor, SuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(
              Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (mLock) {
                // Listener was removed; nothing to notify.
                if (listener == null) {
                    return;
                }
            }

            // The null check holds mLock, but this hand-off comes after the lock is released, so
            // the executor call is made without holding mLock.
            executor.execute(new CompleteRunnable(this, task));
        }
    }


}
