package androidx;

/**
 * The player screen as the service sees it.
 */
public interface z22 {
    void d(String artist, String title);
}
