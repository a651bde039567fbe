/*
 * Record wrapping a single database instance and nothing else.
 */
package androidx;

public record Session(Database database) {
}
