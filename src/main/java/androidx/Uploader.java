/*
 * Holds seven resolved components and keeps only the event dispatcher as a provider.
 */
package androidx;

public record Uploader(
        JobRepository jobRepository,
        Provider<EventDispatcher> eventDispatcherProvider,
        Worker worker,
        Session session,
        Flags flags,
        ContextScheduler contextScheduler,
        Cleanup cleanup,
        Timeout timeout) {
}
