// Stand-in for the HTTP client's dispatcher: runs ready calls on its executor within the limits.
package androidx;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class rx1 {

    public static final int MAX_REQUESTS = 64;
    public static final int MAX_REQUESTS_PER_HOST = 5;

    public final ArrayDeque<yy1.a> a_5 = new ArrayDeque<>();
    public final ArrayDeque<yy1.a> b_2 = new ArrayDeque<>();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /** Promotes ready calls to running ones and runs them. */
    public void b() {
        List<yy1.a> promoted = new ArrayList<>();
        synchronized (this) {
            for (Iterator<yy1.a> ready = a_5.iterator(); ready.hasNext() && b_2.size() < MAX_REQUESTS; ) {
                yy1.a call = ready.next();
                if (call.a_4.get() < MAX_REQUESTS_PER_HOST) {
                    ready.remove();
                    call.a_4.incrementAndGet();
                    b_2.add(call);
                    promoted.add(call);
                }
            }
        }
        promoted.forEach(executor::execute);
    }

    public void finished(yy1.a call) {
        synchronized (this) {
            call.a_4.decrementAndGet();
            // A call that is not running is ignored here, where OkHttp's dispatcher throws an
            // AssertionError.
            b_2.remove(call);
        }
        b();
    }
}
