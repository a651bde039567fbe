/*
 * Holds the package name and resolved dependencies, but keeps the listeners as a provider rather
 * than as an instance.
 */
package androidx;

import android.content.Context;

import java.util.concurrent.Executor;

public record JobInfo(
        String packageName,
        Provider<Listeners> listenersProvider,
        Clock clock,
        Context context,
        SchemaConfig schema,
        Executor executor) {
}
