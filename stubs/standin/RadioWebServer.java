// Stand-in for the radio's web side on this machine: the stream with its ICY now-playing metadata,
// the remote config and the contact form.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RadioWebServer {

    /** The port that the app's resources name. */
    public static final int PORT = 8642;
    public static final int METAINT = 8192;

    public final HttpServer server;
    public final String streamTitle;
    /** The remote config that GET /config serves: empty unless a test publishes one. */
    public volatile String configTemplate = "{}";
    /** What POST /contact answers, and the last form it received. */
    public volatile int contactStatus = 200;
    public volatile Map<String, String> lastContact;

    public RadioWebServer(String streamTitle) throws IOException {
        this.streamTitle = streamTitle;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/stream", this::stream);
        server.createContext("/config", exchange -> answer(exchange, 200, configTemplate));
        server.createContext("/contact", this::contact);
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

    /** Reads the form and prints its fields. */
    void contact(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    URLDecoder.decode(field.length > 1 ? field[1] : "", StandardCharsets.UTF_8));
        }
        form.forEach((name, value) -> System.out.println("contact " + name + ": " + value));
        lastContact = form;
        answer(exchange, contactStatus, "");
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
