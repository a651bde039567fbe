/*
 * Returns the context held by the module configuration, unchanged, on each call.
 */
package androidx;

import android.content.Context;

public record ContextModule(ModuleConfig module) implements Provider<Context> {

    @Override
    public Context get() {
        return module.context();
    }
}
