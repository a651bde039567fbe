/*
 * Reads the package name from the context provider's result on every call.
 */
package androidx;

import android.content.Context;

public record PackageNameModule(Provider<Context> contextProvider) implements Provider<String> {

    @Override
    public String get() {
        return contextProvider.get().getPackageName();
    }
}
