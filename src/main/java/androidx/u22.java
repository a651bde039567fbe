package androidx;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import radio.vida.play.R;
import radio.vida.play.ui.contact.ContactActivity;

/**
 * Player screen base: the play button and the progress bar that the service drives.
 */
public abstract class u22 extends h0 implements a32 {

    public ImageView a;
    public View a_11;

    /**
     * Stopped look.
     */
    public void x() {
        a.setImageResource(R.drawable.bt_play);
        a_11.setVisibility(View.INVISIBLE);
    }

    /**
     * The play button's click: pauses while playing, else plays.
     */
    public void play(View view) {
        if (r0.a_10 == null) {
            return;
        }
        if (r0.a_10.isPlaying()) {
            r0.a_10.pausePlayback();
        } else {
            r0.a_10.startPlayback();
        }
    }

    /**
     * The contact button's click: opens the contact screen.
     */
    public void contact(View view) {
        startActivity(new Intent(this, ContactActivity.class));
    }
}
