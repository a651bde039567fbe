/*
 * Record holding a database instance and no other state.
 */
package androidx;

public record Flags(Database database) {
}
