/*
 * Builds a new Database per call, resolving the context provider before the schema provider.
 */
package androidx;

import android.content.Context;

public record DatabaseModule(
        Provider<Context> contextProvider,
        Provider<SchemaConfig> schemaProvider) implements Provider<Database> {

    @Override
    public Database get() {
        return new Database(contextProvider.get(), schemaProvider.get());
    }
}
