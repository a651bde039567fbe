/*
 * Empty record: instances carry no state, and any two compare equal.
 */
package androidx;

public record Guard() {
}
