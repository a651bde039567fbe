// Stand-in for the Kotlin runtime's equality check.
package androidx;

import java.util.Objects;

public final class cw1 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
