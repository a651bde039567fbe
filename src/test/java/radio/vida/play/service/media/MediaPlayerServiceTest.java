/*
 * Exercises the media service under Robolectric: start commands, action intents, audio focus, call
 * state, noisy audio broadcasts, the stream title task, the application's cleanup callbacks and
 * the pre-Lollipop notification. Each test starts from a service that is created but not yet
 * started, with its stream address registered on the shadow media player. The helpers drain the
 * main looper after each delivered intent, so posted work has run before any assertion.
 */
package radio.vida.play.service.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.PreLollipopNotification;
import androidx.StreamTitleTask;
import androidx.cf;
import androidx.js;

import java.util.Timer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import radio.vida.play.Inicialize;
import radio.vida.play.R;
import standin.RadioWebServer;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {

    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    /**
     * Kept so that every later start command reaches the same service instance created in setUp.
     */
    ServiceController<MediaPlayerService> controller;
    MediaPlayerService service;

    /** The host's part: the stream is known to the media player, and the service is created. */
    @Before
    public void setUp() {
        Uri stream = Uri.parse(app.getString(R.string.streaming));
        // The shadow player only plays data sources it has media info for; the info is built from
        // a duration of -1 and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, stream), new ShadowMediaPlayer.MediaInfo(-1, 0));
        controller = Robolectric.buildService(MediaPlayerService.class).create();
        service = controller.get();
    }

    void deliver(Intent intent) {
        // Delivers with flags 0 and start id 1, then drains the looper so that work posted by the
        // command has run.
        controller.withIntent(intent).startCommand(0, 1);
        idle();
    }

    void deliverAction(int action) {
        // createActionIntent returns a PendingIntent, and its saved Intent is delivered directly
        // as the system would on a tap; the action code is passed through as is.
        deliver(shadowOf(service.createActionIntent(action)).getSavedIntent());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String notificationTitle() {
        // Reads the title from the last notification given to startForeground, not from the
        // notification manager.
        return shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    void startAndPlay() {
        deliver(new Intent(app, MediaPlayerService.class));
        deliverAction(0);
        assertTrue(service.isPlaying());
    }

    @Test
    public void startPlayPauseAndStopDriveThePlayerAndTheNotification() {
        deliver(new Intent(app, MediaPlayerService.class));
        assertTrue(service.mediaSession.a_5.a.isActive());
        assertNotNull(notifications.getNotificationChannel(service.channelId));
        // After the first plain start the player is already prepared, yet nothing plays until an
        // action arrives.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(service.player.a_4.player).getState());
        assertFalse(service.isPlaying());

        deliverAction(0);
        assertTrue(service.isPlaying());
        assertEquals(app.getString(R.string.string_playing), notificationTitle());
        js playing = service.player;
        deliver(new Intent(app, MediaPlayerService.class));
        // A second plain start while playing must keep the same player object rather than build a
        // new one.
        assertSame(playing, service.player);
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // Fires the shown notification's first action as a tap would; while the stream is playing,
        // this pauses it.
        deliver(shadowOf(shown.actions[0].actionIntent).getSavedIntent());
        assertFalse(service.isPlaying());
        assertEquals(app.getString(R.string.string_paused), notificationTitle());

        deliverAction(0);
        deliverAction(4);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Stopping must end the service itself and remove every notification, not just pause
        // playback.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void audioFocusLossPausesAndGainResumes() {
        startAndPlay();
        // The listener comes from the last focus request, so it exists only after playback has
        // started and asked for focus.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        Timer progress = service.timer;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.isPlaying());
        // A cancelled Timer rejects new tasks with IllegalStateException, so this shows that
        // losing focus cancelled the service's timer.
        assertThrows(IllegalStateException.class, () -> progress.schedule(new StreamTitleTask(service), 1000));
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Drained so that any work posted on focus gain has run before playback is checked.
        idle();
        assertTrue(service.isPlaying());
    }

    @Test
    public void callsAndNoisyAudioPause() {
        // A noisy broadcast before anything plays must not keep the later start from playing.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        startAndPlay();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // No looper drain is needed here, so the pause happens during setCallState itself.
        assertFalse(service.isPlaying());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        idle();
        // Playback resumes on idle only because the pause came from the call.
        assertTrue(service.isPlaying());

        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertFalse(service.isPlaying());
    }

    @Test
    public void nowPlayingTitleReachesTheNotification() throws Exception {
        // The server is created before playback, so the title task's request to the stream address
        // reaches it.
        RadioWebServer server = new RadioWebServer("Some Artist - Some Title");
        try {
            startAndPlay();
            // run is called directly instead of through the timer, so the test does not wait on a
            // schedule; idle then runs the handler post that updates the notification.
            new StreamTitleTask(service).run();
            idle();
            assertEquals("Some Title", notificationTitle());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void applicationClearsTheNotificationAndTheImageMemory() {
        // The Robolectric application is the app's own Inicialize, so its lifecycle callbacks can
        // be called directly.
        Inicialize application = (Inicialize) app;
        // An empty notification under the service's id gives onTerminate something to cancel.
        notifications.notify(MediaPlayerService.notificationId, new Notification());
        application.onTerminate();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        cf memory = cf.b(app);
        // One entry is put in before each callback, so both onLowMemory and TRIM_MEMORY_COMPLETE
        // are seen to empty it.
        memory.a.put("cover", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        application.onLowMemory();
        assertEquals(0, memory.a.size());
        memory.a.put("cover", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertEquals(0, memory.a.size());
    }

    @Test
    public void preLollipopNotificationShowsThePlayButtonState() {
        // Built right after create, with nothing playing, so the play image is expected.
        new PreLollipopNotification(service).updatePlayButton();
        Notification posted = shadowOf(notifications).getNotification(MediaPlayerService.notificationId);
        // The remote views are inflated into a throwaway layout so the image actually set on the
        // play button can be read.
        ImageView play = posted.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.bt_notification_play);
        // getCreatedFromResId tells which drawable resource the button's image was created from.
        assertEquals(R.drawable.bt_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
