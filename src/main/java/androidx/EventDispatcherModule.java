/*
 * Builds a new EventDispatcher per call by resolving the context, store and job information
 * providers, so each call also runs whatever building those three providers do.
 */
package androidx;

import android.content.Context;

public record EventDispatcherModule(
        Provider<Context> contextProvider,
        Provider<Store> storeProvider,
        Provider<JobInfo> jobInfoProvider) implements Provider<EventDispatcher> {

    @Override
    public EventDispatcher get() {
        return new EventDispatcher(
                contextProvider.get(),
                storeProvider.get(),
                jobInfoProvider.get());
    }
}
