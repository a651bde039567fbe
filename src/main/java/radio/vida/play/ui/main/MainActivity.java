/*
 * Player screen that starts and binds the media playback service, registers itself as the
 * service's UI for artist and title updates, and keeps playback running when the user presses
 * back. When the service connects, defaults are read from an XML resource into a map and stored,
 * then a remote config fetch runs and its result goes to ScreenHelpers.showConfigTrack with this
 * activity as listener. The service reference lives in the static ScreenHelpers.service, shared by
 * onBackPressed, the connection callback and onDestroy. A connectivity receiver is registered only
 * between onStart and onStop.
 */
package radio.vida.play.ui.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.TextView;

import androidx.ConnectivityReceiver;
import androidx.PlayerActivity;
import androidx.ScreenHelpers;
import androidx.TrackListener;
import androidx.UpdateCheck;
import androidx.b41;
import androidx.cp1;
import androidx.d41;
import androidx.ep1;
import androidx.gp1;
import androidx.hp1;
import androidx.ip1;
import androidx.jp1;
import androidx.tp1;
import androidx.x31;
import androidx.y41;
import androidx.yp1;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import radio.vida.play.R;
import radio.vida.play.service.media.MediaPlayerService;

public class MainActivity extends PlayerActivity {

    public TextView musicTitleView, artistView;

    /**
     * One receiver instance is reused for every onStart/onStop pair, so registering and
     * unregistering always refer to the same object.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

    @Override
    public void showTrack(String artist, String title) {
        artistView.setText(artist);
        // Setting the views selected lets a marquee-ellipsized TextView scroll long text; the
        // layout decides whether that applies.
        artistView.setSelected(true);
        musicTitleView.setText(title);
        musicTitleView.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code passed to UpdateCheck in onCreate; only an OK result from
        // that request recreates the screen.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            recreate();
        }
    }

    @Override
    public void onBackPressed() {
        // While playing, back only moves the task to the background, so the activity is not
        // finishing and onDestroy does not stop the service.
        if (ScreenHelpers.service != null &&
                ScreenHelpers.service.isPlaying()) {
            moveTaskToBack(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The UpdateCheck object is not kept; its request code ties its result to
        // onActivityResult.
        new UpdateCheck(this, 101);
        setContentView(R.layout.activity_main);
        // progressBar and playButton are inherited from PlayerActivity.
        progressBar = findViewById(R.id.progress_bar);
        super.playButton = findViewById(R.id.bt_play);
        musicTitleView = findViewById(R.id.txt_music);
        artistView = findViewById(R.id.txt_artist);
        synchronized (this) {
            Intent playerIntent = new Intent(getApplicationContext(), MediaPlayerService.class);
            // Started and then bound, so the service stays running after unbindService until
            // stopService or stopSelf, which onDestroy issues only when finishing.
            startService(playerIntent);
            bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ScreenHelpers.service = ((MediaPlayerService.LocalBinder) service).getService();
            // Set here and cleared in onDestroy, so the service does not keep a reference to a
            // destroyed screen.
            ScreenHelpers.service.playerUi = MainActivity.this;
            ip1 remoteConfig = ip1.a();
            jp1.b settingsBuilder = new jp1.b();
            settingsBuilder.b = 3600L;
            jp1 settings = new jp1(settingsBuilder, null);
            Map<String, Object> defs = new HashMap<>();
            Context context = remoteConfig.a;
            // Read the remote config defaults from res/xml/remote
            XmlResourceParser xmlPullParser = null;
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    xmlPullParser = resources.getXml(R.xml.remote);
                    int eventType = xmlPullParser.getEventType();
                    String tag = null;
                    String key = null;
                    String value = null;
                    // Each START_TAG records the tag, TEXT under key or value fills that slot, and
                    // closing an entry commits the pair; for an entry with key k and value v, defs
                    // gets k to v, an entry missing either is logged and dropped, and a repeated
                    // key overwrites the earlier value.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tag = xmlPullParser.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xmlPullParser.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defs.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Cleared at every closing tag so text that follows it is not assigned
                            // to the previous key or value.
                            tag = null;
                        } else if (eventType == XmlPullParser.TEXT && tag != null) {
                            switch (tag) {
                                case "key":
                                    key = xmlPullParser.getText();
                                    break;
                                case "value":
                                    value = xmlPullParser.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                        eventType = xmlPullParser.next();
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // On a parse error the entries collected so far remain in defs and are still
                // stored below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            } finally {
                if (xmlPullParser != null) {
                    // Closed whether parsing finished, failed, or never started.
                    xmlPullParser.close();
                }
            }
            try {
                tp1.b configBuilder = tp1.b();
                // Every value in defs is a String taken from the XML text.
                configBuilder.a = new JSONObject(defs);
                tp1 defaultsConfig = configBuilder.a();
                b41<tp1> putTask = remoteConfig.c.e(defaultsConfig);
                ((y41) putTask).k(d41.a, cp1.a);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                ScreenHelpers.forResult(null);
            }
            ScreenHelpers.call(remoteConfig.a_5, new hp1(remoteConfig, settings));
            // Fetch the remote config and report the result to this activity
            yp1 fetchHandler = remoteConfig.a_7;
            long minimumInterval = fetchHandler.a_12.a_4.getLong("minimum_fetch_interval_in_seconds", yp1.a);
            // With developer mode on the interval is 0; otherwise the stored minimum is used,
            // falling back to yp1.a when none is stored.
            long fetchInterval = fetchHandler.a_12.a_4.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumInterval;
            b41 fetchTask = fetchHandler.a_10.b().f(fetchHandler.a_7, task -> yp1.b(fetchHandler, fetchInterval, task));
            b41 resultTask = ((y41) fetchTask).k(d41.a, gp1.a).k(remoteConfig.a_5, new ep1(remoteConfig));
            TrackListener trackListener = MainActivity.this;
            // When the chained tasks complete, this activity and the final task are passed to
            // ScreenHelpers.showConfigTrack.
            x31 completeListener = task -> ScreenHelpers.showConfigTrack(trackListener, task);
            ((y41) resultTask).b(d41.a, completeListener);
        }

        // Nothing is cleared here; ScreenHelpers.service stays set until onDestroy.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onDestroy() {
        // Drops the service's activity reference so the service no longer holds this screen, and
        // stops the service only when the screen is finishing, not when it is recreated.
        if (ScreenHelpers.service != null) {
            if (isFinishing()) {
                ScreenHelpers.service.stopSelf();
            }
            ScreenHelpers.service.playerUi = null;
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            if (isFinishing()) {
                // stopService pairs with the startService in onCreate and runs only when
                // finishing, so recreation keeps the service alive.
                stopService(new Intent(getApplicationContext(), MediaPlayerService.class));
            }
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop so connectivity broadcasts arrive only
        // while the screen is visible; the two calls must stay paired, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(connectivityReceiver);
    }
}
