/*
 * Builds a new JobInfo per call. The package name, clock, context, schema and executor providers
 * are resolved in that order, while the listeners provider is passed on untouched, so building
 * JobInfo never builds a Listeners object.
 */
package androidx;

import android.content.Context;

import java.util.concurrent.Executor;

public record JobInfoModule(
        Provider<String> packageNameProvider,
        Provider<Listeners> listenersProvider,
        Provider<Clock> clockProvider,
        Provider<Context> contextProvider,
        Provider<SchemaConfig> schemaProvider,
        Provider<Executor> executorProvider) implements Provider<JobInfo> {

    @Override
    public JobInfo get() {
        return new JobInfo(
                packageNameProvider.get(),
                listenersProvider,
                clockProvider.get(),
                contextProvider.get(),
                schemaProvider.get(),
                executorProvider.get());
    }
}
