// Stand-in for the support library's media controller: its transport controls call the session callback.
package android.support.v4.media.session;

public final class MediaControllerCompat {

    public final b a_4;

    public MediaControllerCompat(MediaSessionCompat session) {
        a_4 = new b(session);
    }

    public static final class b {
        public final MediaSessionCompat session;

        b(MediaSessionCompat session) {
            this.session = session;
        }

        public d a() {
            return new d(session);
        }
    }

    /** Transport controls: pause, play, and next and previous, which the callback does not handle. */
    public static final class d {
        public final MediaSessionCompat session;

        d(MediaSessionCompat session) {
            this.session = session;
        }

        public void a() {
            if (session.callback != null) {
                session.callback.c();
            }
        }

        public void b() {
            if (session.callback != null) {
                session.callback.d();
            }
        }

        public void c() {
        }

        public void d() {
        }
    }
}
