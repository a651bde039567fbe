/*
 * Launches MainActivity under Robolectric with a local RadioWebServer and a MediaPlayerService
 * that the test creates, binds and starts itself. setUp makes the stream URL playable for the
 * MediaPlayer shadow and routes binds to the service's component to its binder, so the activity
 * and the test share one service instance. launch sets up the screen, replays the service start it
 * requested and idles the main looper. Tests then check the shown track, the play button, back and
 * update handling, lost connectivity, the contact button and the store page offer.
 */
package radio.vida.play.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import androidx.AppUpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import radio.vida.play.R;
import radio.vida.play.service.media.MediaPlayerService;
import radio.vida.play.ui.contact.ContactActivity;
import standin.RadioWebServer;

/**
 * Starts the app as Android does: Inicialize from the manifest, then the launcher screen, whose
 * service the test creates, binds and starts in the system's place.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    final Application app = RuntimeEnvironment.getApplication();
    RadioWebServer server;
    ServiceController<MediaPlayerService> service;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new RadioWebServer("Some Artist - Some Title");
        Uri stream = Uri.parse(app.getString(R.string.streaming));
        // The MediaPlayer shadow rejects a data source it has no media info for. This one gets a
        // duration of -1 and a preparation delay of 0, so preparing ends when the looper is idled.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, stream), new ShadowMediaPlayer.MediaInfo(-1, 0));
        // The service is only created here; onStartCommand runs in launch, once the activity has
        // asked to start it.
        service = Robolectric.buildService(MediaPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.get().onBind(null));
    }

    @After
    public void tearDown() {
        server.stop();
        // The flag is static, so a value set by one test would carry into the next.
        AppUpdateService.newerVersionOffered = false;
    }

    ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        // Delivers the intent the activity passed to startService to onStartCommand, with flags 0
        // and start id 1, as the system would.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        idle();
        return screen;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void awaitTrack(String artist, String title) throws InterruptedException {
        // Runs up to 500 rounds of a 10 ms sleep and a looper idle until the title matches. If it
        // times out, the assertions after the loop fail.
        for (int i = 0; i < 500 && !title.contentEquals(activity.musicTitleView.getText()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(artist, activity.artistView.getText().toString());
        assertEquals(title, activity.musicTitleView.getText().toString());
    }

    void assertButton(int drawable) {
        // Compares the resource the button's drawable was created from, which tells the play icon
        // from the pause icon.
        assertEquals(drawable, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsTheRemoteDefaults() throws Exception {
        launch();
        awaitTrack("Rádio Vida", "Ao vivo");
    }

    @Test
    public void showsTheFetchedSettings() throws Exception {
        server.configTemplate = "{\"artist\":\"Fetched Artist\",\"title\":\"Fetched Title\"}";
        launch();
        awaitTrack("Fetched Artist", "Fetched Title");
    }

    @Test
    public void playButtonPlaysThenPauses() {
        launch();
        activity.playButton.performClick();
        idle();
        assertTrue(service.get().isPlaying());
        assertButton(R.drawable.bt_pause);
        activity.playButton.performClick();
        idle();
        assertFalse(service.get().isPlaying());
        assertButton(R.drawable.bt_play);
    }

    @Test
    public void backWhilePlayingKeepsTheScreenAndAnUpdateRecreatesIt() {
        ActivityController<MainActivity> screen = launch();
        activity.playButton.performClick();
        idle();
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
        // 101 is the request code that the store page is started with in
        // storePageOpensOnlyWhenANewerVersionIsOffered. A RESULT_OK for it must recreate the
        // screen, so the controller then holds a new instance.
        activity.onActivityResult(101, Activity.RESULT_OK, null);
        idle();
        assertTrue(activity != screen.get());
    }

    @Test
    public void lostConnectionPausesAndTellsTheUser() {
        launch();
        activity.playButton.performClick();
        idle();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The broadcast is what notifies receivers; idle() then lets them run on the main looper
        // before the checks.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(service.get().isPlaying());
        assertEquals(app.getString(R.string.alert_action), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactButtonOpensTheContactScreen() {
        launch();
        activity.findViewById(R.id.bt_contact).performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storePageOpensOnlyWhenANewerVersionIsOffered() {
        launch();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        AppUpdateService.newerVersionOffered = true;
        // A second launch builds a new activity and repoints the activity field, so the check
        // reads that screen's request.
        launch();
        assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
