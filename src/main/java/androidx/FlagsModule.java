/*
 * Builds a new Flags around the database provider's result on each call.
 */
package androidx;

public record FlagsModule(Provider<Database> databaseProvider) implements Provider<Flags> {

    @Override
    public Flags get() {
        return new Flags(databaseProvider.get());
    }
}
