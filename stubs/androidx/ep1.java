// Stand-in for the remote config's activation: a fetched config newer than the active one becomes active.
package androidx;

import java.util.function.Function;

public final class ep1 implements Function<Object, b41<Boolean>> {

    public final ip1 config;

    public ep1(ip1 config) {
        this.config = config;
    }

    @Override
    public b41<Boolean> apply(Object ignored) {
        tp1 fetched = config.a_7.a_10.config;
        tp1 active = config.active.config;
        if (fetched != null && (active == null || fetched.time > active.time)) {
            config.active.e(fetched);
            return y41.of(true);
        }
        return y41.of(false);
    }
}
