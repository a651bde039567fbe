/*
 * Builds a new Uploader per call by resolving seven providers in declaration order and forwarding
 * the dispatcher provider unresolved. Each resolved provider may build its own sub-objects, so one
 * uncached call creates many new objects, while the graph test expects the same Uploader on
 * repeated calls.
 */
package androidx;

public record UploaderModule(
        Provider<JobRepository> jobRepositoryProvider,
        Provider<EventDispatcher> eventDispatcherProvider,
        Provider<Worker> workerProvider,
        Provider<Session> sessionProvider,
        Provider<Flags> flagsProvider,
        Provider<ContextScheduler> contextSchedulerProvider,
        Provider<Cleanup> cleanupProvider,
        Provider<Timeout> timeoutProvider) implements Provider<Uploader> {

    @Override
    public Uploader get() {
        return new Uploader(
                jobRepositoryProvider.get(),
                eventDispatcherProvider,
                workerProvider.get(),
                sessionProvider.get(),
                flagsProvider.get(),
                contextSchedulerProvider.get(),
                cleanupProvider.get(),
                timeoutProvider.get());
    }
}
