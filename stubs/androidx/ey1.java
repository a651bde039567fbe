// Stand-in for the HTTP client's request.
package androidx;

public final class ey1 {

    public final zx1 url;
    public final String method;
    public final vx1 body;

    public ey1(zx1 url, String method, vx1 body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public static final class a {
        public zx1 a_6;
        public String method = "GET";
        public vx1 body;

        public a c(String method, vx1 body) {
            this.method = method;
            this.body = body;
            return this;
        }

        /**
         * A null URL is kept here, whereas OkHttp's build throws.
         */
        public ey1 a() {
            return new ey1(a_6, method, body);
        }
    }
}
