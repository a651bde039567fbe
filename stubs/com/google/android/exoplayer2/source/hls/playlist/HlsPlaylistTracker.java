// Stand-in for ExoPlayer's HLS playlist tracker: only the listener type that the app names.
package com.google.android.exoplayer2.source.hls.playlist;

public interface HlsPlaylistTracker {
    interface a {
    }
}
