/*
 * Builds a new Store per call, resolving the context before the clock.
 */
package androidx;

import android.content.Context;

public record StoreModule(Provider<Context> contextProvider, Provider<Clock> clockProvider) implements Provider<Store> {

    @Override
    public Store get() {
        return new Store(contextProvider.get(), clockProvider.get());
    }
}
