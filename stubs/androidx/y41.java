// Stand-in for the tasks library's task implementation: completes once with a result or an exception.
package androidx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.function.Supplier;

public class y41<T> extends b41<T> {

    public final Object lock = new Object();
    public final List<Runnable> whenComplete = new ArrayList<>();
    public boolean complete;
    public T result;
    public Exception exception;

    public static <T> y41<T> of(T result) {
        y41<T> task = new y41<>();
        task.complete(result, null);
        return task;
    }

    public void complete(T result, Exception exception) {
        List<Runnable> waiting;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            waiting = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        waiting.forEach(Runnable::run);
    }

    public void whenComplete(Executor executor, Runnable action) {
        synchronized (lock) {
            if (!complete) {
                whenComplete.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * The tasks library throws here before completion or on failure; this stub returns the stored
     * result, null in both cases.
     */
    @Override
    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** Runs the continuation on success and follows the task it returns; a failure passes on. */
    public <R> y41<R> k(Executor executor, Function<T, b41<R>> continuation) {
        y41<R> next = new y41<>();
        whenComplete(executor, () -> {
            if (exception != null) {
                next.complete(null, exception);
            } else {
                next.follow(() -> continuation.apply(result));
            }
        });
        return next;
    }

    /** Runs the continuation whatever the outcome and follows the task it returns. */
    public <R> y41<R> f(Executor executor, Function<b41<T>, b41<R>> continuation) {
        y41<R> next = new y41<>();
        whenComplete(executor, () -> next.follow(() -> continuation.apply(this)));
        return next;
    }

    public y41<T> b(Executor executor, x31<T> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    void follow(Supplier<b41<T>> source) {
        y41<T> task;
        try {
            // Only this stub's own task class can be followed; any other fails next with a
            // ClassCastException, while the library accepts any task.
            task = (y41<T>) source.get();
        } catch (Exception e) {
            complete(null, e);
            return;
        }
        task.whenComplete(Runnable::run, () -> complete(task.result, task.exception));
    }
}
