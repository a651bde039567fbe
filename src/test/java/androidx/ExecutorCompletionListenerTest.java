/*
 * Tests ExecutorCompletionListener with an executor that only queues runnables, so dispatch and
 * delivery can be checked separately. A failed task must never reach the callback, a successful
 * one reaches it only once the queue runs, and clearing the listener must stop both an already
 * queued delivery and any later one.
 */
package androidx;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class ExecutorCompletionListenerTest {

    final List<Runnable> queued = new ArrayList<>();
    final Executor executor = queued::add;
    final List<String> received = new ArrayList<>();

    static Task<String> task(boolean successful, String result) {
        return new Task<>() {
            @Override
            public boolean isSuccessful() {
                return successful;
            }

            @Override
            public String getResult() {
                return result;
            }
        };
    }

    void runQueued() {
        // Runs the runnables in queueing order, then clears the queue so a second call cannot
        // deliver the same results twice.
        queued.forEach(Runnable::run);
        queued.clear();
    }

    @Test
    public void onlySuccessReachesTheListenerThroughTheExecutor() {
        ExecutorCompletionListener<String> listener = new ExecutorCompletionListener<>(executor, received::add);
        listener.onComplete(task(false, "failed"));
        listener.onComplete(task(true, "done"));
        assertEquals(List.of(), received);
        runQueued();
        assertEquals(List.of("done"), received);
    }

    @Test
    public void clearedListenerIsNotCalled() {
        ExecutorCompletionListener<String> listener = new ExecutorCompletionListener<>(executor, received::add);
        listener.onComplete(task(true, "done"));
        listener.listener = null;
        runQueued();
        listener.onComplete(task(true, "again"));
        // After clearing, onComplete queues nothing at all, not merely a runnable that would later
        // find no listener.
        assertEquals(List.of(), queued);
        assertEquals(List.of(), received);
    }
}
