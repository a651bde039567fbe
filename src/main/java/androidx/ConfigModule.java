/*
 * Builds a new SchemaConfig from the context provider's result on every get call.
 */
package androidx;

import android.content.Context;

public record ConfigModule(Provider<Context> contextProvider) implements Provider<SchemaConfig> {

    @Override
    public SchemaConfig get() {
        return new SchemaConfig(contextProvider.get());
    }
}
