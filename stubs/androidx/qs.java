// Stand-in for the player's listener set.
package androidx;

public final class qs {
    public ot a_4;
    public qt a_5;
    public pt a_6;
}
