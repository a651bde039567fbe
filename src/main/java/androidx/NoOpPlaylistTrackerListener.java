/*
 * Provides one shared HLS playlist tracker listener that declares no methods of its own; the
 * private constructor leaves INSTANCE as the only instance.
 */
package androidx;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;

public final class NoOpPlaylistTrackerListener implements HlsPlaylistTracker.a {

    public static final NoOpPlaylistTrackerListener INSTANCE = new NoOpPlaylistTrackerListener();

    private NoOpPlaylistTrackerListener() {}

}
