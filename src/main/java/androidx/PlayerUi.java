package androidx;

/**
 * The player screen as the service sees it.
 */
public interface PlayerUi {
    /**
     * Artist is empty when the stream title has no " - " separator.
     */
    void showTrack(String artist, String title);
}
