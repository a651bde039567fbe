// Stand-in for the remote config's fetch handler: fetches from the stand-in server on this machine.
package androidx;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import standin.RadioWebServer;

public final class yp1 {

    /** Default minimum fetch interval in seconds. */
    public static final long a = TimeUnit.HOURS.toSeconds(12);
    public static final String URL = "http://localhost:" + RadioWebServer.PORT + "/config";

    public final Settings a_12;
    public final ConfigCache a_10 = new ConfigCache();
    public final Executor a_7;

    public yp1(Context context, Executor executor) {
        a_12 = new Settings(context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE));
        a_7 = executor;
    }

    /** The cached fetch while younger than the interval, else a new fetch kept in a_10. */
    public static b41<tp1> b(yp1 handler, long seconds, b41<tp1> cached) {
        tp1 config = cached.isSuccessful() ? cached.getResult() : null;
        if (config != null && System.currentTimeMillis() - config.time < TimeUnit.SECONDS.toMillis(seconds)) {
            return cached;
        }
        // Fetches on the calling thread and throws on failure, where the real handler returns a
        // failed task.
        try (InputStream in = new URL(URL).openStream()) {
            tp1.b builder = tp1.b();
            builder.a = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return handler.a_10.e(builder.a());
        } catch (Exception e) {
            throw new IllegalStateException("Remote config fetch failed", e);
        }
    }

    public static final class Settings {
        public final SharedPreferences a_4;

        Settings(SharedPreferences preferences) {
            a_4 = preferences;
        }
    }
}
