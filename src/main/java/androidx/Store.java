/*
 * Holds a context and a clock, both as resolved instances.
 */
package androidx;

import android.content.Context;

public record Store(Context context, Clock clock) {
}
