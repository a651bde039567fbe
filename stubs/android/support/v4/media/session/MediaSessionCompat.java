// Stand-in for the support library's media session over android.media.session.MediaSession.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

import java.util.ArrayList;
import java.util.List;

public final class MediaSessionCompat {

    public final List<h> a_4 = new ArrayList<>();
    public final b a_5;
    public final MediaControllerCompat a_6;
    public a callback;

    public MediaSessionCompat(Context context, String tag) {
        a_5 = new b(new MediaSession(context, tag));
        a_6 = new MediaControllerCompat(this);
    }

    /**
     * Only stores the callback, which only a_6's transport controls reach. The library's
     * setCallback also registers it with the framework MediaSession.
     */
    public void c(a callback) {
        this.callback = callback;
    }

    /** Told when the session becomes active. */
    public interface h {
        void a();
    }

    public static final class b {
        public final MediaSession a;

        b(MediaSession session) {
            a = session;
        }

        public MediaSession.Token e() {
            return a.getSessionToken();
        }

        public void f(boolean active) {
            a.setActive(active);
        }

        @SuppressWarnings("deprecation")
        public void h(int flags) {
            a.setFlags(flags);
        }
    }

    /** Playback callback: pause, play, seek and stop. */
    public abstract static class a {
        public void c() {
        }

        public void d() {
        }

        public void e(long position) {
        }

        public void f() {
        }
    }
}
