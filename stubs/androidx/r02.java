// Stand-in for the HTTP client's platform: records where a call was made.
package androidx;

public final class r02 {

    public static final r02 a_4 = new r02();

    public Throwable i(String closer) {
        return new Throwable("Call made here; " + closer + " is owed");
    }
}
