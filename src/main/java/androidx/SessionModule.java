/*
 * Builds a new Session from the database provider's result per call.
 */
package androidx;

public record SessionModule(Provider<Database> databaseProvider) implements Provider<Session> {

    @Override
    public Session get() {
        return new Session(databaseProvider.get());
    }
}
