// Stand-in for AppCompat's activity: a plain framework Activity.
package androidx;

import android.app.Activity;

public class h0 extends Activity {
}
