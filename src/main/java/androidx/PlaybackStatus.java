/*
 * Only two states exist, so a stopped player has no value of its own.
 */
package androidx;

public enum PlaybackStatus {
    PLAYING, PAUSED
}
