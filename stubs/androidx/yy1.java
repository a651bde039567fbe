// Stand-in for the HTTP client's call over HttpURLConnection; callbacks run on the dispatcher's worker thread.
package androidx;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public final class yy1 {

    public final cy1 a_7;
    public final ey1 request;
    public boolean g;
    public final boolean h;
    public Object a_6;

    public yy1(cy1 client, ey1 request, boolean forWebSocket) {
        a_7 = client;
        this.request = request;
        h = forWebSocket;
    }

    /** The exchange, run on the dispatcher's executor. */
    public final class a implements Runnable {
        public final hx1 callback;
        /** Calls running to the same host, shared by the calls to it. */
        public AtomicInteger a_4 = new AtomicInteger();

        public a(hx1 callback) {
            this.callback = callback;
        }

        public String a() {
            return request.url.host;
        }

        @Override
        public void run() {
            gy1 response;
            try {
                response = exchange();
            } catch (IOException e) {
                response = null;
            } finally {
                a_7.a_4.finished(this);
            }
            if (response != null) {
                callback.b(response);
            } else {
                callback.a();
            }
        }

        gy1 exchange() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) request.url.url.openConnection();
            try {
                connection.setRequestMethod(request.method);
                if (request.body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", vx1.CONTENT_TYPE);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.body.bytes);
                    }
                }
                // Only the status code reaches gy1; the HTTP client's callback would get the
                // headers and a readable body too.
                return new gy1(connection.getResponseCode());
            } finally {
                connection.disconnect();
            }
        }
    }
}
