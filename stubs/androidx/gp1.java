// Stand-in for a remote config continuation that gives a completed task with null, as cp1's does.
package androidx;

import java.util.function.Function;

public final class gp1 {
    public static final Function<Object, b41<Void>> a = cp1.a;
}
