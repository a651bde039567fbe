/*
 * Plays the stream whose URI is the streaming string resource, as a foreground service that
 * clients reach through LocalBinder and notification buttons reach through start intents. The
 * first start intent without an action does one-time setup: a notification channel and media
 * session on Lollipop and later, or a PreLollipopNotification before that, then prepareTrack
 * builds the player. Later intents carry the actions made by createActionIntent and are passed to
 * the session's transport controls, while the session callback set in initMediaSession calls
 * startPlayback, pausePlayback or stopSelf. The playback methods change the player, the title
 * timer and an attached PlayerActivity, then rebuild the notification. Audio focus changes and
 * noisy-audio broadcasts feed into the same methods, and resumeOnFocusGain decides whether
 * regained focus restarts the stream.
 */
package radio.vida.play.service.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.CallStateListener;
import androidx.PlaybackStatus;
import androidx.PlayerActivity;
import androidx.PlayerUi;
import androidx.PreLollipopNotification;
import androidx.StreamTitleTask;
import androidx.b6;
import androidx.js;
import androidx.ot;
import androidx.pt;
import androidx.qs;
import androidx.qt;
import androidx.ub;
import androidx.y5;

import java.util.Timer;

import radio.vida.play.R;

public class MediaPlayerService extends Service implements ot, qt, AudioManager.OnAudioFocusChangeListener, pt {


    /**
     * Createactionintent sets these names on button intents and onStartCommand matches them
     * case-insensitively, so both sides read the same fields; the pre-Lollipop path matches the
     * literals "play" and "close" instead.
     */
    public String actionPlay = "ACTION_PLAY";
    public String actionPause = "ACTION_PAUSE";
    public String actionPrevious = "ACTION_PREVIOUS";
    public String actionNext = "ACTION_NEXT";
    public String actionStop = "ACTION_STOP";
    /**
     * Channel id of every notification built in updatePlaybackState and of the channel made in
     * createNotificationChannel, which hands it back to onStartCommand.
     */
    public String channelId = "media_playback_channel";

    /**
     * Set only on the pre-Lollipop path, on the first action-less start; together with
     * mediaSessionManager it marks that one-time setup has run.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public PreLollipopNotification notificationHelper = null;
    /**
     * Recreated on each real start in startPlayback; stopProgressTimer cancels it, and a cancelled
     * Timer cannot take new tasks.
     */
    public Timer timer;
    public int appNameRes;
    public int streamingStringRes;

    public final IBinder binder = new LocalBinder();
    public PhoneStateListener phoneStateListener;
    public MediaSessionCompat mediaSession;
    public TelephonyManager telephonyManager;
    public MediaSessionManager mediaSessionManager;
    /**
     * Static so the app's onTerminate can cancel the same notification; the foreground calls and
     * cancelNotifications use this id.
     */
    public static int notificationId = 101;
    public AudioManager audioManager;
    /**
     * Last builder made by updatePlaybackState, kept so updateNotificationText can change just the
     * title lines and repost it; it stays null before Lollipop.
     */
    public y5.c notificationBuilder;
    public MediaControllerCompat.d transportControls;
    public PlayerUi playerUi;
    /**
     * Replaced by a fresh instance on every prepareTrack call and null until the first action-less
     * start, which is why several methods check it first.
     */
    public js player;

    public Handler handler;

    public boolean unusedFlag = false;
    /**
     * Set when startPlayback really starts the stream and cleared by stopPlayback or the stop
     * action; AUDIOFOCUS_GAIN restarts playback only while it is true. Focus loss leaves it set,
     * so a stream paused by focus loss resumes later.
     */
    public boolean resumeOnFocusGain = false;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Updates the notification.
     */
    public final void updatePlaybackState(PlaybackStatus state) {

        // The compact-view indices below follow the order of the two builder.a calls at the end:
        // {0, 1} shows the play/pause button (0) and the close button (1).
        int playPauseButtonPosition = 1;

        // Any state other than PLAYING or PAUSED keeps this pause icon, an empty title and a null
        // play/pause intent.
        int icon = android.R.drawable.ic_media_pause;
        PendingIntent playPauseAction = null;

        String textString = "";

        if (state == PlaybackStatus.PLAYING) {

            // pause
            textString = getString(R.string.string_playing);
            playPauseAction = createActionIntent(1);

        } else if (state == PlaybackStatus.PAUSED) {

            icon = android.R.drawable.ic_media_play;
            textString = getString(R.string.string_paused);
            playPauseAction = createActionIntent(0);

        }

        // close action
        PendingIntent closeAction = createActionIntent(4);

        // May be null if the resource cannot be decoded; the scaling step then skips it and the
        // builder gets a null large icon.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        // Create a new Notification
        y5.c builder = new y5.c(this, channelId);
        // Hide the timestamp
        builder.a_12 = false;
        builder.a_10 = Notification.CATEGORY_SERVICE;
        builder.b_5 = Notification.PRIORITY_LOW;

        // No sound
        Notification notification = builder.a_13;
        // Silences the notification itself, matching the channel created without sound; the audio
        // attributes below are only set from Lollipop on.
        notification.sound = null;
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
        }

        // Set the Notification style
        ub style = new ub();
        // Reads from mediaSession, so on this path initMediaSession must have run first or this
        // throws on the null session.
        style.a = mediaSession.a_5.e();
        // Show our playback controls in the compact notification view.
        style.a_5 = new int[]{0, playPauseButtonPosition};
        builder.h(style);

        builder.c_3 = getResources().getColor(R.color.colorPrimaryDark);

        // Scale the large icon down to the maximum notification icon size on older versions
        if (bm != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            // Scaling happens only below Android 8.1, against the compat maximum large-icon size
            // read from resources.
            Resources resources = builder.a_14.getResources();
            int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bm.getWidth() > maxWidth || bm.getHeight() > maxHeight) {
                // Keeps the aspect ratio by taking the smaller ratio: with a 128x128 limit, a
                // 256x192 icon gives min(0.5, 0.667) = 0.5 and becomes 128x96. Math.max(1, ...)
                // avoids dividing by zero for an empty bitmap.
                double scale = Math.min((double) maxWidth / Math.max(1, bm.getWidth()),
                        (double) maxHeight / Math.max(1, bm.getHeight()));
                bm = Bitmap.createScaledBitmap(bm,
                        (int) Math.ceil(bm.getWidth() * scale),
                        (int) Math.ceil(bm.getHeight() * scale),
                        true);
            }
        }
        builder.a_5 = bm;

        // Set the small icon
        builder.a_13.icon = R.mipmap.ic_launcher_notification;
        // Set the Notification title
        builder.e(textString);
        // Set the app name
        builder.f(getString(appNameRes));
        // Set the buttons
        builder.a(icon, getString(R.string.string_play), playPauseAction);
        builder.a(android.R.drawable.ic_delete, getString(R.string.string_close), closeAction);

        notificationBuilder = builder;
        // Posting under the same id replaces the shown notification, so each state change rebuilds
        // it completely and keeps the service in the foreground.
        startForeground(notificationId, builder.b());
    }

    /**
     * Changes only the title and subtitle; does nothing until updatePlaybackState or the
     * pre-Lollipop helper has created a notification.
     */
    public void updateNotificationText(String title, String subTitle) {
        if (notificationBuilder != null) {
            notificationBuilder.e(title);
            notificationBuilder.f(subTitle);
            startForeground(notificationId, notificationBuilder.b());
        } else if (notificationHelper != null) {
            // Edits the static notification held by PreLollipopNotification, then asks the helper
            // to post it again.
            PreLollipopNotification.notification.contentView.setTextViewText(R.id.title, title);
            PreLollipopNotification.notification.contentView.setTextViewText(R.id.subtitle, subTitle);
            notificationHelper.post();
        }
    }

    /**
     * Create a new notification channel.
     */
    public final synchronized String createNotificationChannel() {

        // Channels exist only from Android 8.0; earlier versions go straight to returning the
        // unchanged id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            /*
             * Gets the system notification manager
             */
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            /*
             * Create a notification channel object, and
             * sets the importance and other notification channel attributes.
             */
            NotificationChannel mChannel = new NotificationChannel(
                    // Create the channel's unique ID string
                    channelId,
                    // The default name of the channel
                    getString(R.string.app_name),
                    // The importance of the notification
                    NotificationManager.IMPORTANCE_LOW);

            // Low importance plus a null sound keep playback updates silent.
            mChannel.setSound(null, null);

            // Enable the notification LED (if the notification LED is available)
            mChannel.enableLights(true);

            // Sets the channel
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            } else {
                // Without a notification manager the channel cannot be made, so the service stops
                // itself; the id is still returned.
                this.stopSelf();
            }
        }

        return channelId;
    }

    /**
     * Creates the player with the media URLs.
     */
    public void prepareTrack() {

        ///! create streaming player
        player = new js(getApplicationContext());

        // the service receives the player's callbacks
        qs listeners = player.a_5;
        // The service fills all three listener slots with itself, since it implements ot, qt and
        // pt.
        listeners.a_4 = this;
        listeners.a_5 = this;
        listeners.a_6 = this;
        player.a_4.e();
        player.a_4.f(null, null);

        player.a = -1;
        player.a_4.c();


        try {

            // Shows the pause image and the progress bar; startPlayback hides the bar again after
            // calling start.
            if (playerUi != null) {
                ((PlayerActivity) playerUi).playButton.setImageResource(R.drawable.bt_pause);
                ((PlayerActivity) playerUi).progressBar.setVisibility(View.VISIBLE);
            }

            player.a_4.k(AudioManager.STREAM_MUSIC);
            // The source comes from the streaming resource id chosen in onCreate, so changing that
            // string changes what is played.
            Uri uri = Uri.parse(getString(streamingStringRes));
            player.a_4.h(uri);
            player.a = -1;
            player.a_4.i();

        } catch (Exception ex) {
            // Any failure while setting up the source is only logged; the screen is shown stopped
            // and the new player object is kept.
            ex.printStackTrace();
            if (playerUi != null) {
                ((PlayerActivity) playerUi).showStopped();
            }
        }
    }

    /**
     * Initialise MediaSessions.
     */
    public final void initMediaSession() throws Exception {

        // no need to continue with media session
        if (mediaSessionManager != null) {
            // A non-null manager means a session already exists, so repeated calls keep the first
            // session and its callback.
            return;
        }

        // obtain the MediaSession manager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        }

        // Create a new MediaSession
        mediaSession = new MediaSessionCompat(getApplicationContext(), "AudioPlayer");

        // use transmit controls from MediaSession
        transportControls = mediaSession.a_6.a_4.a();

        mediaSession.a_5.f(true);

        // notify the active state listeners
        for (final MediaSessionCompat.h listener : mediaSession.a_4) {
            listener.a();
        }

        // With this flag the session accepts transport-control commands, which reach the callback
        // set below.
        mediaSession.a_5.h(MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // provide a set of callback methods to be called on corresponding playback actions
        // called when an external media button is pressed
        mediaSession.c(new MediaSessionCompat.a() {

            /**
             * called everytime user clicks on Pause in MediaApplication panel
             */
            @Override
            public void c() {
                // Pause and play from the session go through the same methods as the notification
                // and focus handling, so screen and notification stay in step.
                MediaPlayerService.this.pausePlayback();
            }

            /**
             * called everytime user clicks on Play in MediaApplication panel
             */
            @Override
            public void d() {
                MediaPlayerService.this.startPlayback();
            }

            /**
             * called everytime user clicks on Stop in MediaApplication panel
             */
            @Override
            public void f() {
                // Removes the notifications before stopping; onDestroy then stops and releases the
                // player and drops focus and listeners.
                cancelNotifications();
                MediaPlayerService.this.stopSelf();
            }

            // This command is accepted but takes no action.
            @Override
            public void e(long i) {

            }
        });
    }

    /**
     * Returns whether the player is playing.
     */
    public boolean isPlaying() {
        // A null player throws here, so before setup this reports false instead of failing.
        try {
            return player.a();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * Pause the playback.
     */
    public void pausePlayback() {

        if (player != null) {

            // Only a playing stream is paused, but the notification below is refreshed whenever a
            // player exists.
            if (player.a()) {
                player.a_4.b();

                stopProgressTimer();

                if (playerUi != null) {
                    ((PlayerActivity) playerUi).showStopped();
                }
            }

            // Before Lollipop the helper is used; it is set on that path's first action-less
            // start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                updatePlaybackState(PlaybackStatus.PAUSED);
            } else {
                notificationHelper.updatePlayButton();
            }
        }
    }

    /**
     * Start the playback.
     */
    public void startPlayback() {

        if (player != null) {

            // Starting always uses a new player: the current one is released, prepareTrack builds
            // and sets up a replacement, and only then is start called.
            if (!player.a()) {
                player.a_4.a();
                prepareTrack();
                player.a_4.start();
                timer = new Timer();
                // The title task first runs after 1000 ms and then every 15000 ms, at 1 s, 16 s,
                // 31 s and so on, until stopProgressTimer cancels it.
                timer.schedule(new StreamTitleTask(this), 1000, 15000);

                resumeOnFocusGain = true;

                if (playerUi != null) {
                    PlayerActivity screen = (PlayerActivity) playerUi;
                    screen.playButton.setImageResource(R.drawable.bt_pause);
                    // Hides the progress bar that prepareTrack made visible.
                    screen.progressBar.setVisibility(View.INVISIBLE);
                }
            }

            // Runs even when already playing, so a repeated play request just refreshes the
            // notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                updatePlaybackState(PlaybackStatus.PLAYING);
            } else {
                notificationHelper.updatePlayButton();
            }
        }
    }

    /**
     * Builds the service intent for a notification button: 0 play, 1 pause, 2 next, 3 previous, 4
     * stop; any other value returns null. The value doubles as the request code, so each button
     * gets its own PendingIntent.
     */
    public final PendingIntent createActionIntent(int value) {

        Intent intent = new Intent(this, MediaPlayerService.class);

        switch (value) {

            case 0:
                intent.setAction(actionPlay);
                return PendingIntent.getService(this, value, intent, 0);

            case 1:
                intent.setAction(actionPause);
                return PendingIntent.getService(this, value, intent, 0);

            case 2:
                intent.setAction(actionNext);
                return PendingIntent.getService(this, value, intent, 0);

            case 3:
                intent.setAction(actionPrevious);
                return PendingIntent.getService(this, value, intent, 0);

            case 4:
                intent.setAction(actionStop);
                return PendingIntent.getService(this, value, intent, 0);

            default:

                break;
        }

        return null;

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Perform one-time setup procedures

        // init the string resources
        appNameRes = R.string.app_name;
        // Only the resource ids are stored; prepareTrack and updatePlaybackState resolve the
        // strings each time they run.
        streamingStringRes = R.string.streaming;

        handler = new Handler(getMainLooper());


        // Manage incoming phone calls during playback.
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Call-state changes go to a CallStateListener given this service; onDestroy and
        // unbindService switch listening off again.
        phoneStateListener = new CallStateListener(this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // Handle changes to the stream, like headphones having been disconnected.
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Registered once per service instance; both onDestroy and unbindService unregister it.
        registerReceiver(noisyReceiver, intentFilter);
    }

    public BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Before the first start there is no player, session or notification to pause.
            if (player == null) {
                return;
            }
            // Pausepplayback already refreshes the notification when a player exists; the block
            // below refreshes it once more as paused.
            pausePlayback();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                updatePlaybackState(PlaybackStatus.PAUSED);
            } else {
                notificationHelper.updatePlayButton();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Stops and then releases the player before focus, listeners and notifications are
            // given up.
            stopPlayback();
            player.a_4.a();
        }

        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }

        // Disable the PhoneStateListener
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        cancelNotifications();
        unregisterReceiver(noisyReceiver);
    }

    // Handle Intent action from MediaSession.TransportControls
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action;

        // Request audio focus for playback, this registers the afChangeListener
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Focus is requested on every start command, not only the first, and this service is the
        // listener that onAudioFocusChange serves.
        int focusResult = audioManager.requestAudioFocus(this,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        // check whether new audio focus has been granted
        if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Stopself does not end this call; setup and action handling below still run.
            stopSelf();
        }

        // on first time user presses the play button
        if (intent != null && intent.getAction() == null) {

            // Both fields being null means setup has not run yet; each platform path sets one of
            // them, so a later action-less start keeps the existing player.
            if (mediaSessionManager == null && notificationHelper == null) {

                // Any setup failure is logged and the service stops itself; on Lollipop the
                // channel is created before the session and the player.
                try {

                    // create a notification channel and the media session on Lollipop and above
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        channelId = createNotificationChannel();
                        initMediaSession();
                    } else {
                        notificationHelper = new PreLollipopNotification(this);
                    }

                    // prepare the player
                    prepareTrack();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    stopSelf();
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (intent != null && intent.getAction() != null) {
                action = intent.getAction();

                // Each action goes to the session's transport controls instead of calling the
                // playback methods directly; next and previous are passed on the same way.
                if (action.equalsIgnoreCase(actionPlay)) {
                    transportControls.b();

                } else if (action.equalsIgnoreCase(actionPause)) {
                    transportControls.a();

                } else if (action.equalsIgnoreCase(actionNext)) {
                    transportControls.c();

                } else if (action.equalsIgnoreCase(actionPrevious)) {
                    transportControls.d();

                } else if (action.equalsIgnoreCase(actionStop)) {
                    // Clears resume so a later focus gain does not restart the stream. With a
                    // PlayerActivity attached only the activity is finished; otherwise the service
                    // stops playback, leaves the foreground, removes notifications and stops
                    // itself.
                    resumeOnFocusGain = false;
                    if (playerUi != null) {
                        ((PlayerActivity) playerUi).finish();
                    } else {
                        stopPlayback();
                        stopForeground(false);
                        cancelNotifications();
                        stopSelf();
                    }
                }
            }
        } else {


            if (intent != null && intent.getAction() != null) {
                // Before Lollipop, play toggles: a playing stream is stopped, otherwise a fresh
                // player is prepared; close stops and shuts the service down.
                switch (intent.getAction()) {
                    case "play":

                        if (isPlaying()) {
                            stopPlayback();
                        } else {
                            // The old player is released before prepareTrack replaces it.
                            if (player != null) {
                                player.a_4.a();
                            }
                            prepareTrack();
                        }

                        // Refreshes the helper's button after either branch.
                        notificationHelper.updatePlayButton();
                        break;
                    case "close":
                        stopPlayback();
                        cancelNotifications();
                        stopSelf();
                        break;
                }
            }

        }
        // Returns the default start mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {


        try {

            // Exceptions in any branch, such as a null player on a loss event, are caught and
            // logged.
            switch (focusChange) {

                case AudioManager.AUDIOFOCUS_GAIN:

                    if (player == null) {
                        return;
                    }

                    // Restarts only a stream that startPlayback began and no stop cleared; the
                    // volume is then set back to full after any ducking.
                    if (resumeOnFocusGain && !player.a()) {
                        startPlayback();
                    }

                    // resume playback
                    player.a_4.j(1.0f, 1.0f);
                    break;

                // Permanent and transient loss are handled the same way: pause, stop the title
                // timer, show stopped and refresh the notification, keeping resumeOnFocusGain set.
                case AudioManager.AUDIOFOCUS_LOSS:

                    // Lost Audio Focus for a unknown time.
                    if (player.a()) {

                        player.a_4.b();

                        stopProgressTimer();

                        if (playerUi != null) {
                            ((PlayerActivity) playerUi).showStopped();
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            updatePlaybackState(PlaybackStatus.PAUSED);
                        } else {
                            notificationHelper.updatePlayButton();
                        }
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

                    // Lost Audio Focus for a short time.
                    if (player.a()) {

                        player.a_4.b();

                        stopProgressTimer();

                        if (playerUi != null) {
                            ((PlayerActivity) playerUi).showStopped();
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            updatePlaybackState(PlaybackStatus.PAUSED);
                        } else {
                            notificationHelper.updatePlayButton();
                        }
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                    // Lost Audio Focus for a short time, but it's ok to keep playing
                    // at an attenuated level.
                    if (player.a()) {
                        // Ducks to 0.1 on both channels, one tenth of full volume, until
                        // AUDIOFOCUS_GAIN sets 1.0 again.
                        player.a_4.j(0.1f, 0.1f);
                    }

                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Overrides the Context method this service calls to unbind itself from another service, not
     * the onUnbind callback; it runs the same teardown as onDestroy first.
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        if (player != null) {
            stopPlayback();
            player.a_4.a();
        }

        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }

        // Disable the PhoneStateListener
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        cancelNotifications();
        unregisterReceiver(noisyReceiver);

        super.unbindService(conn);
    }

    public final void cancelNotifications() {
        if (notificationHelper != null) {
            b6 notificationManagerCompat = notificationHelper.notificationManager;
            // The helper's notification is cancelled through its compat manager; on KitKat and
            // below a b6.a built from the package name and id is also passed to it.
            notificationManagerCompat.a_8.cancel(null, notificationId);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                notificationManagerCompat.a(new b6.a(notificationManagerCompat.a_7.getPackageName(), notificationId, null));
            }
        }

        // stop Foreground Service
        NotificationManager m = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes both id 101 and id 0 through the platform manager on every Android version.
        m.cancel(notificationId);
        m.cancel(0);
    }

    /**
     * Gives bound clients the service object itself, so they call its public methods directly.
     */
    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    /**
     * Unlike pausePlayback, this clears resumeOnFocusGain, so regaining focus does not restart the
     * stream.
     */
    public void stopPlayback() {

        if (player == null) {
            return;
        }

        if (player.a()) {
            player.a_4.e();

            resumeOnFocusGain = false;

            stopProgressTimer();

            if (playerUi != null) {
                ((PlayerActivity) playerUi).showStopped();
            }
        }

        // The notification always shows paused after a stop, since stop and pause share the PAUSED
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updatePlaybackState(PlaybackStatus.PAUSED);
        } else {
            notificationHelper.updatePlayButton();
        }
    }


    /**
     * Also resets an attached screen to the app name and the paused string, replacing whatever
     * title was shown.
     */
    public void stopProgressTimer() {

        if (timer != null) {
            // Purge drops cancelled tasks; the field keeps the cancelled Timer until startPlayback
            // assigns a new one.
            timer.cancel();
            timer.purge();
        }

        if (playerUi != null) {
            playerUi.showTrack(getString(R.string.app_name), getString(R.string.string_paused));
        }
    }
}
