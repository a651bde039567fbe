// Stand-in for the remote config's cache of one config (defaults, fetched or active).
package androidx;

public final class ConfigCache {

    public tp1 config;

    public synchronized y41<tp1> e(tp1 config) {
        this.config = config;
        return y41.of(config);
    }

    public synchronized y41<tp1> b() {
        return y41.of(config);
    }
}
