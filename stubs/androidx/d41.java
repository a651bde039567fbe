// Stand-in for the tasks library's main-thread executor.
package androidx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class d41 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
