/*
 * Holds the context that ContextModule hands on to the rest of the graph.
 */
package androidx;

import android.content.Context;

public record ModuleConfig(Context context) {
}
