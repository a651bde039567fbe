// Stand-in for the compat notification builder over android.app.Notification.Builder.
package androidx;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class y5 {

    public static class c {
        public final Context a_14;
        public final String channelId;
        public final Notification a_13 = new Notification();
        public final List<Notification.Action> actions = new ArrayList<>();
        public boolean a_12 = true;
        public String a_10;
        public int b_5;
        public int c_3;
        public Bitmap a_5;
        public ub style;
        public CharSequence title, text;

        public c(Context context, String channelId) {
            a_14 = context;
            this.channelId = channelId;
        }

        public c h(ub style) {
            this.style = style;
            return this;
        }

        /**
         * The compat builder cuts title and text to 5120 characters; this stub keeps them whole.
         */
        public c e(CharSequence title) {
            this.title = title;
            return this;
        }

        public c f(CharSequence text) {
            this.text = text;
            return this;
        }

        public c a(int icon, CharSequence title, PendingIntent intent) {
            actions.add(new Notification.Action.Builder(icon, title, intent).build());
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification b() {
            // Of a_13 only icon and sound are read; the compat builder also carries over fields
            // such as when and flags.
            Notification.Builder builder = new Notification.Builder(a_14, channelId)
                    .setShowWhen(a_12)
                    .setCategory(a_10)
                    .setPriority(b_5)
                    .setSmallIcon(a_13.icon)
                    .setSound(a_13.sound, a_13.audioAttributes)
                    .setColor(c_3)
                    .setLargeIcon(a_5)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setActions(actions.toArray(new Notification.Action[0]));
            if (style != null) {
                builder.setStyle(new Notification.MediaStyle()
                        .setMediaSession(style.a)
                        .setShowActionsInCompactView(style.a_5));
            }
            return builder.build();
        }
    }
}
