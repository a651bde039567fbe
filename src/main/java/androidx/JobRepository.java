/*
 * Holds a resolved database, clock and executor, plus an unresolved event dispatcher provider.
 */
package androidx;

import java.util.concurrent.Executor;

public record JobRepository(
        Database database,
        Provider<EventDispatcher> eventDispatcherProvider,
        Clock clock,
        Executor executor) {
}
