// Stand-in for the HTTP client's callback.
package androidx;

public interface hx1 {
    void b(gy1 response);

    void a();
}
