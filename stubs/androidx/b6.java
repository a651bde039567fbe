// Stand-in for the compat notification manager over the framework NotificationManager.
package androidx;

import android.app.NotificationManager;
import android.content.Context;

public final class b6 {

    public final Context a_7;
    public final NotificationManager a_8;

    public b6(Context context) {
        a_7 = context;
        a_8 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a(a task) {
        a_8.cancel(task.c, task.b);
    }

    /** A queued cancel of one notification. */
    public static final class a {
        public final String a;
        public final int b;
        public final String c;

        public a(String packageName, int id, String tag) {
            a = packageName;
            b = id;
            c = tag;
        }
    }
}
