// Stand-in for the HTTP client: holds the dispatcher its calls are queued on.
package androidx;

public final class cy1 {
    public final rx1 a_4 = new rx1();
}
