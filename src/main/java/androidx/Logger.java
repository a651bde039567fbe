/*
 * Record wrapping a single context, with no methods of its own.
 */
package androidx;

import android.content.Context;

public record Logger(Context context) {
}
