// Stand-in for the compat media notification style: the session and the compact-view actions.
package androidx;

import android.media.session.MediaSession;

public final class ub {
    public MediaSession.Token a;
    public int[] a_5;
}
