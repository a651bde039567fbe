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
public final class d32 {

    public static Notification a;

    public final MediaPlayerService service;
    public final b6 a_5;

    @SuppressWarnings("deprecation")
    public d32(MediaPlayerService service) {
        this.service = service;
        a_5 = new b6(service);
        RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.notification_player);
        views.setOnClickPendingIntent(R.id.bt_notification_play, action("play"));
        views.setOnClickPendingIntent(R.id.bt_notification_close, action("close"));
        a = new Notification.Builder(service)
                .setSmallIcon(R.mipmap.ic_launcher_notification)
                .setContent(views)
                .setOngoing(true)
                .build();
    }

    public PendingIntent action(String action) {
        Intent intent = new Intent(service, MediaPlayerService.class).setAction(action);
        return PendingIntent.getService(service, action.hashCode(), intent, 0);
    }

    public void b() {
        a_5.a_8.notify(MediaPlayerService.notificationId, a);
    }

    public void c() {
        a.contentView.setImageViewResource(R.id.bt_notification_play,
                service.isPlaying() ? R.drawable.bt_pause : R.drawable.bt_play);
        b();
    }
}
