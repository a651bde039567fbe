package androidx;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import radio.vida.play.R;
import radio.vida.play.ui.contact.ContactActivity;

/**
 * Player screen base: the play button and the progress bar that the service drives.
 */
public abstract class PlayerActivity extends h0 implements TrackListener {

    public ImageView playButton;
    public View progressBar;

    /**
     * Stopped look.
     */
    public void showStopped() {
        playButton.setImageResource(R.drawable.bt_play);
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The play button's click: pauses while playing, else plays.
     */
    public void play(View view) {
        // The click does nothing until a service has been bound.
        if (ScreenHelpers.service == null) {
            return;
        }
        // Toggles on the service's current state, so a second click undoes the first.
        if (ScreenHelpers.service.isPlaying()) {
            ScreenHelpers.service.pausePlayback();
        } else {
            ScreenHelpers.service.startPlayback();
        }
    }

    /**
     * The contact button's click: opens the contact screen.
     */
    public void contact(View view) {
        // Opens the contact screen on top of the player screen.
        startActivity(new Intent(this, ContactActivity.class));
    }
}
