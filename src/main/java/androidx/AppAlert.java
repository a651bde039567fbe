/*
 * Wraps one AlertDialog.Builder that starts with an OK button whose click listener is null, so
 * that button just closes the dialog; setType, setMessage and show each return this, so calls can
 * be chained.
 */
package androidx;

import android.app.AlertDialog;
import android.content.Context;

import radio.vida.play.R;

/**
 * Alert dialog of the app: its type sets the title and icon.
 */
public final class AppAlert {

    public static final int SUCCESS = 1;

    public final AlertDialog.Builder builder;

    public AppAlert(Context context) {
        builder = new AlertDialog.Builder(context).setPositiveButton(android.R.string.ok, null);
    }

    public AppAlert setType(int type) {
        // Any type other than SUCCESS leaves the title and icon unset.
        if (type == SUCCESS) {
            builder.setTitle(R.string.alert_success).setIcon(android.R.drawable.ic_dialog_info);
        }
        return this;
    }

    public AppAlert setMessage(int messageRes) {
        builder.setMessage(messageRes);
        return this;
    }

    public AppAlert show() {
        builder.show();
        return this;
    }
}
