// Stand-in for the HTTP client's response.
package androidx;

public final class gy1 {

    public final int code;

    public gy1(int code) {
        this.code = code;
    }

    public boolean i() {
        return code >= 200 && code < 300;
    }
}
