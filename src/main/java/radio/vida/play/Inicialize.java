/*
 * Sets up the app process: hi1.a runs right after the base context is attached, onCreate passes a
 * new no instance to qr1.f and starts FirebaseApp, and memory callbacks go to the object returned
 * by cf.b(this).
 */
package radio.vida.play;

import android.app.NotificationManager;
import android.content.Context;

import androidx.cf;
import androidx.hi1;
import androidx.ii1;
import androidx.no;
import androidx.qr1;

import com.google.firebase.FirebaseApp;

import radio.vida.play.service.media.MediaPlayerService;

public class Inicialize extends ii1 {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        hi1.a(this, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        qr1.f(this, new no());
        FirebaseApp.d(this);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        cf.b(this).onLowMemory();
    }

    @Override
    public void onTerminate() {
        // Remove notification from bar
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Uses the static id the playback service posts its foreground notification under, so that
        // notification is cleared when the process ends.
        notificationManager.cancel(MediaPlayerService.notificationId);
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        cf.b(this).d(level);
    }
}
