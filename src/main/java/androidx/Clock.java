/*
 * Record with no components, so every instance carries no state.
 */
package androidx;

public record Clock() {
}
