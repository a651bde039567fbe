// Stand-in for the split-install Application base: a plain Application.
package androidx;

import android.app.Application;

public class ii1 extends Application {
}
