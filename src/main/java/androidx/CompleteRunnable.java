package androidx;

/**
 * Hands a successful task's result to the owner's listener, unless it was cleared meanwhile.
 */
public final class CompleteRunnable<TResult> implements Runnable {

    public final ExecutorCompletionListener<TResult> owner;
    public final Task<TResult> task;

    public CompleteRunnable(ExecutorCompletionListener<TResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        // The listener is read under the owner's lock. If it is null, it was cleared after
        // queueing and the result is dropped.
        synchronized (owner.mLock) {
            if (owner.listener != null) {
                owner.listener.onSuccess(task.getResult());
            }
        }
    }
}
