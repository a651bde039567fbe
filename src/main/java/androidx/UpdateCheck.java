package androidx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * In-app update check: opens the store's page for result when a newer version is offered.
 */
public final class UpdateCheck {

    public UpdateCheck(Activity activity, int requestCode) {
        // Does nothing unless a newer version is flagged. The outcome returns to the activity
        // under requestCode.
        if (AppUpdateService.newerVersionOffered) {
            Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, page), requestCode);
        }
    }
}
