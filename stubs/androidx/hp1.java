// Stand-in for the remote config's settings writer.
package androidx;

import java.util.concurrent.Callable;

public final class hp1 implements Callable<Void> {

    public final ip1 config;
    public final jp1 settings;

    public hp1(ip1 config, jp1 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the fetch interval is stored; Firebase also stores the fetch timeout.
        config.a_7.a_12.a_4.edit().putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        return null;
    }
}
