/*
 * Builds a new Logger from the context provider's result on each call.
 */
package androidx;

import android.content.Context;

public record LoggerModule(Provider<Context> contextProvider) implements Provider<Logger> {

    @Override
    public Logger get() {
        return new Logger(contextProvider.get());
    }
}
