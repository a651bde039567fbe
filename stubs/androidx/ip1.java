// Stand-in for the remote config: defaults, the fetched and the active config, and their values.
package androidx;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ip1 {

    public static ip1 instance;

    public final Context a;
    public final Executor a_5 = Executors.newSingleThreadExecutor();
    public final ConfigCache c = new ConfigCache();
    public final ConfigCache active = new ConfigCache();
    public final yp1 a_7;

    public ip1(Context context) {
        a = context;
        a_7 = new yp1(context, a_5);
    }

    public static synchronized ip1 a() {
        Context context = FirebaseApp.instance.a;
        // Rebuilt whenever FirebaseApp's context changes; the real getInstance keeps one per
        // Firebase app.
        if (instance == null || instance.a != context) {
            instance = new ip1(context);
        }
        return instance;
    }

    /** The active value, else the default, else "". */
    public String b(String key) {
        for (ConfigCache cache : new ConfigCache[] {active, c}) {
            tp1 config = cache.config;
            if (config != null && config.a.has(key)) {
                return config.a.optString(key);
            }
        }
        return "";
    }
}
