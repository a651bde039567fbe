package androidx;

import android.view.View;
import android.widget.ImageView;

import radio.vida.play.R;

/**
 * Player screen base: the play button and the progress bar that the service drives.
 */
public abstract class u22 extends h0 implements z22 {

    public ImageView a;
    public View a_11;

    /**
     * Stopped look.
     */
    public void x() {
        a.setImageResource(R.drawable.bt_play);
        a_11.setVisibility(View.INVISIBLE);
    }
}
