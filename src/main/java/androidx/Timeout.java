/*
 * Holds a repository, a database and a hook, all as resolved instances.
 */
package androidx;

public record Timeout(JobRepository jobRepository, Database database, Hook hook) {
}
