// Stand-in for the image loader's memory: one bitmap cache per process.
package androidx;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public final class cf {

    public static cf instance;

    public final LruCache<String, Bitmap> a = new LruCache<>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized cf b(Context context) {
        if (instance == null) {
            instance = new cf();
        }
        return instance;
    }

    public void onLowMemory() {
        a.evictAll();
    }

    public void d(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            a.evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            a.trimToSize(a.maxSize() / 2);
        }
    }
}
