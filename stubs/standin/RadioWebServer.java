// Stand-in for the radio's web side on this machine: the stream with its ICY now-playing metadata,
// and the remote config.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class RadioWebServer {

    /** The port that the app's resources name. */
    public static final int PORT = 8642;
    public static final int METAINT = 8192;

    public final HttpServer server;
    public final String streamTitle;
    /** The remote config that GET /config serves: empty unless a test publishes one. */
    public volatile String configTemplate = "{}";

    public RadioWebServer(String streamTitle) throws IOException {
        this.streamTitle = streamTitle;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/stream", this::stream);
        server.createContext("/config", exchange -> answer(exchange, 200, configTemplate));
        server.start();
    }

    /** Silence, with one metadata block after the first METAINT bytes when the client asks for it. */
    void stream(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(new byte[METAINT]);
        if ("1".equals(exchange.getRequestHeaders().getFirst("Icy-MetaData"))) {
            byte[] metadata = ("StreamTitle='" + streamTitle + "';").getBytes(StandardCharsets.UTF_8);
            int blocks = (metadata.length + 15) / 16;
            exchange.getResponseHeaders().set("icy-metaint", String.valueOf(METAINT));
            body.write(blocks);
            body.write(Arrays.copyOf(metadata, blocks * 16));
            body.write(new byte[METAINT]);
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        exchange.sendResponseHeaders(200, body.size());
        try (OutputStream out = exchange.getResponseBody()) {
            body.writeTo(out);
        }
    }

    static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new RadioWebServer(args.length > 0 ? args[0] : "Some Artist - Some Title");
        System.out.println("Stand-in server on http://localhost:" + PORT);
    }
}
