/*
 * Copies the notification-info overflow string resource id from R into a constant when the class
 * is initialized.
 */
package androidx;

import radio.vida.play.R;

public final class StatusBarResourceIds {
    public static final int status_bar_notification_info_overflow;

    static {
        status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    }
}
