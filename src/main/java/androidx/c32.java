package androidx;

import android.app.AlertDialog;
import android.content.Context;

import radio.vida.play.R;

/**
 * Alert dialog of the app: its type sets the title and icon.
 */
public final class c32 {

    public static final int SUCCESS = 1;

    public final AlertDialog.Builder builder;

    public c32(Context context) {
        builder = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, null);
    }

    public c32 f(int type) {
        if (type == SUCCESS) {
            builder.setTitle(R.string.alert_success).setIcon(android.R.drawable.ic_dialog_info);
        }
        return this;
    }

    public c32 d(int messageRes) {
        builder.setMessage(messageRes);
        return this;
    }

    public c32 e() {
        builder.show();
        return this;
    }
}
