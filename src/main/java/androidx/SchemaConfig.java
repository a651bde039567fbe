/*
 * Holds just a context; each ConfigModule call creates a new one.
 */
package androidx;

import android.content.Context;

public record SchemaConfig(Context context) {
}
