// Stand-in for the remote config's settings.
package androidx;

public final class jp1 {

    public final long b;

    public jp1(b builder, Object unused) {
        this.b = builder.b;
    }

    public static final class b {
        /** Minimum fetch interval in seconds. */
        public long b = yp1.a;
    }
}
