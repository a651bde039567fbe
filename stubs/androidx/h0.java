// Stand-in for AppCompat's activity: a plain framework Activity.
package androidx;

import android.app.ActionBar;
import android.app.Activity;

public class h0 extends Activity {

    public a t() {
        return new a(getActionBar());
    }

    /** Handle on the framework action bar. */
    public static final class a {
        public final ActionBar bar;

        a(ActionBar bar) {
            this.bar = bar;
        }

        public void h(boolean homeAsUp) {
            bar.setDisplayHomeAsUpEnabled(homeAsUp);
        }
    }
}
