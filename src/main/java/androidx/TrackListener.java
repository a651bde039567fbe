package androidx;

/**
 * The track listener that the remote settings' outcome is shown through.
 */
public interface TrackListener extends PlayerUi {
}
