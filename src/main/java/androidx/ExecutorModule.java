/*
 * Each get returns a new single-thread executor, never a shared one.
 */
package androidx;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public enum ExecutorModule implements Provider<Executor> {
    INSTANCE;

    @Override
    public Executor get() {
        return Executors.newSingleThreadExecutor();
    }
}
