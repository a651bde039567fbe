package androidx;

import radio.vida.play.R;

/**
 * Holds the largest notification icon size's dimension ids.
 */
public final class n5 {
    public static final int compat_notification_large_icon_max_width = R.dimen.compat_notification_large_icon_max_width;
    public static final int compat_notification_large_icon_max_height = R.dimen.compat_notification_large_icon_max_height;
}
