/*
 * On every broadcast it looks up the active network and, through the screens' static service
 * field, pauses a playing stream when there is no connected network.
 */
package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import radio.vida.play.R;

/**
 * Pauses playback and tells the user when the connection is lost.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Having no active network and having one that is not connected are treated alike; when
        // the static service is null or not playing, nothing is paused and no toast is shown.
        if ((network == null || !network.isConnected()) && ScreenHelpers.service != null && ScreenHelpers.service.isPlaying()) {
            ScreenHelpers.service.pausePlayback();
            Toast.makeText(context, R.string.alert_action, Toast.LENGTH_SHORT).show();
        }
    }
}
