/*
 * Builds a new Cleanup per call, resolving the database but passing the dispatcher provider
 * through as is.
 */
package androidx;

public record CleanupModule(
        Provider<Database> databaseProvider,
        Provider<EventDispatcher> eventDispatcherProvider) implements Provider<Cleanup> {

    @Override
    public Cleanup get() {
        return new Cleanup(databaseProvider.get(), eventDispatcherProvider);
    }
}
