/*
 * Pairs a context with a schema configuration and holds no other state.
 */
package androidx;

import android.content.Context;

public record Database(Context context, SchemaConfig schema) {
}
