/*
 * Builds a new Timeout per call, resolving the repository, database and hook providers in that
 * order; the hook itself only keeps a dispatcher provider.
 */
package androidx;

public record TimeoutModule(
        Provider<JobRepository> jobRepositoryProvider,
        Provider<Database> databaseProvider,
        Provider<Hook> hookProvider) implements Provider<Timeout> {

    @Override
    public Timeout get() {
        return new Timeout(
                jobRepositoryProvider.get(),
                databaseProvider.get(),
                hookProvider.get());
    }
}
