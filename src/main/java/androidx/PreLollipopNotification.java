/*
 * Builds one ongoing notification whose custom layout has play and close buttons, each of which
 * starts the media service with its own action string. updatePlayButton changes the play image on
 * the stored views to match the service's playing state. post then sends the notification again
 * under the service's notification id through b6.
 */
package androidx;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import radio.vida.play.R;
import radio.vida.play.service.media.MediaPlayerService;

/**
 * The notification shown before Lollipop: a custom view with the title, a play button and a
 * close button.
 */
public final class PreLollipopNotification {

    /**
     * Static, so building a second instance replaces the notification that every instance's post
     * sends.
     */
    public static Notification notification;

    public final MediaPlayerService service;
    public final b6 notificationManager;

    @SuppressWarnings("deprecation")
    public PreLollipopNotification(MediaPlayerService service) {
        this.service = service;
        notificationManager = new b6(service);
        RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.notification_player);
        views.setOnClickPendingIntent(R.id.bt_notification_play, action("play"));
        views.setOnClickPendingIntent(R.id.bt_notification_close, action("close"));
        notification = new Notification.Builder(service)
                .setSmallIcon(R.mipmap.ic_launcher_notification)
                .setContent(views)
                .setOngoing(true)
                .build();
    }

    public PendingIntent action(String action) {
        Intent intent = new Intent(service, MediaPlayerService.class).setAction(action);
        return PendingIntent.getService(service, action.hashCode(), intent, 0);
    }

    public void post() {
        notificationManager.a_8.notify(MediaPlayerService.notificationId, notification);
    }

    public void updatePlayButton() {
        // Only the stored view is changed here, so post must follow for the posted notification to
        // show the new image.
        notification.contentView.setImageViewResource(R.id.bt_notification_play,
                service.isPlaying() ? R.drawable.bt_pause : R.drawable.bt_play);
        post();
    }
}
