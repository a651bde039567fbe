// Stand-in for the streaming audio player over android.media.MediaPlayer.
package androidx;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

public final class js {

    enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, ERROR, RELEASED }

    public final Context context;
    public final qs a_5 = new qs();
    public final b a_4 = new b();
    /** Overridden duration in milliseconds, -1 for none. */
    public long a = -1;

    public js(Context context) {
        this.context = context;
    }

    /** Playing, or asked to start as soon as the stream is prepared. */
    public boolean a() {
        return a_4.state == State.STARTED || a_4.startWhenPrepared;
    }

    /** The player itself; every call is made only in a state that MediaPlayer takes. */
    public final class b {
        public final MediaPlayer player = new MediaPlayer();
        State state = State.IDLE;
        boolean startWhenPrepared;

        b() {
            player.setOnPreparedListener(mp -> {
                state = State.PREPARED;
                if (startWhenPrepared) {
                    start();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                state = State.ERROR;
                startWhenPrepared = false;
                return true;
            });
        }

        public void a() {
            player.release();
            state = State.RELEASED;
            startWhenPrepared = false;
        }

        public void b() {
            startWhenPrepared = false;
            if (state == State.STARTED) {
                player.pause();
                state = State.PAUSED;
            }
        }

        public void c() {
            if (state != State.RELEASED) {
                player.reset();
                state = State.IDLE;
                startWhenPrepared = false;
            }
        }

        public void e() {
            startWhenPrepared = false;
            if (state == State.PREPARED || state == State.STARTED || state == State.PAUSED) {
                player.stop();
                state = State.STOPPED;
            }
        }

        /** Drops the current data source and sets the given one, if any. */
        public void f(Uri uri, Map<String, String> headers) {
            if (state != State.IDLE) {
                c();
            }
            if (uri != null) {
                try {
                    player.setDataSource(context, uri, headers);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                state = State.INITIALIZED;
            }
        }

        public void h(Uri uri) {
            f(uri, null);
        }

        public void i() {
            if (state == State.INITIALIZED || state == State.STOPPED) {
                player.prepareAsync();
                state = State.PREPARING;
            }
        }

        public void j(float left, float right) {
            if (state.compareTo(State.ERROR) < 0) {
                player.setVolume(left, right);
            }
        }

        public void k(int streamType) {
            if (state != State.PREPARING && state.compareTo(State.ERROR) < 0) {
                player.setAudioStreamType(streamType);
            }
        }

        public void start() {
            if (state == State.PREPARED || state == State.PAUSED) {
                player.start();
                state = State.STARTED;
                startWhenPrepared = false;
            } else if (state != State.STARTED && state.compareTo(State.ERROR) < 0) {
                startWhenPrepared = true;
            }
        }
    }
}
