/*
 * Listens to call state changes for one media service and keeps a single flag recording whether
 * this listener was the one that paused playback.
 */
package androidx;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import radio.vida.play.service.media.MediaPlayerService;

/**
 * Pauses playback while a call rings or is taken, and resumes it once the call is over.
 */
public final class CallStateListener extends PhoneStateListener {

    public final MediaPlayerService service;
    public boolean pausedByCall;

    public CallStateListener(MediaPlayerService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (service.isPlaying()) {
                service.pausePlayback();
                // Set only when this listener paused running playback, so the end of a call never
                // starts a stream the user had stopped.
                pausedByCall = true;
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE && pausedByCall) {
            // Cleared before restarting, so a repeated idle report does not start playback a
            // second time.
            pausedByCall = false;
            service.startPlayback();
        }
    }
}
