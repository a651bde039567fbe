// Stand-in for the crash-reporting SDK start: nothing is reported anywhere.
package androidx;

import android.content.Context;

public final class qr1 {

    public static void f(Context context, no... kits) {
    }
}
