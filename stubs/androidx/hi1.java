// Stand-in for the split-install setup: no split APKs exist here, so nothing is installed.
package androidx;

import android.content.Context;
import android.util.Log;

public final class hi1 {

    public static boolean a(Context context, boolean verify) {
        Log.i("SplitInstall", "No split APKs to install");
        return false;
    }
}
