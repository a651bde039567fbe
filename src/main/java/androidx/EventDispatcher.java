/*
 * Holds a context, a store and job information, all as resolved instances.
 */
package androidx;

import android.content.Context;

public record EventDispatcher(Context context, Store store, JobInfo jobInfo) {
}
