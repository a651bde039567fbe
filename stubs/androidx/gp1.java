// Stand-in for a remote config continuation that gives a completed task with null.
package androidx;

import java.util.function.Function;

public final class gp1 {
    public static final Function<Object, b41<Void>> a = result -> y41.of(null);
}
