// Stand-in for the Kotlin runtime's startsWith.
package androidx;

public final class xw1 {
    public static boolean v(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
