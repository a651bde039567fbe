// Stand-in for a string-building helper of the HTTP client.
package androidx;

public final class af {
    public static StringBuilder d(String start) {
        return new StringBuilder(start);
    }
}
