// Stand-in for one of the player's listener types (no member of it is called).
package androidx;

public interface pt {
}
