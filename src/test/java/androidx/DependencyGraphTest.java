/*
 * Builds the real dependency graph on a Robolectric application. It checks that every public
 * Provider field yields an object, that objects shared across the graph are the same instance
 * wherever they are reached, and that placeholders were bound. Separate tests check that an
 * unbound DelegateProvider throws and that a string sits at a pinned resource id.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {

    @Test
    public void graphBuildsSharedObjectsAndBindsItsPlaceholders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DependencyGraph graph = new DependencyGraph(new ModuleConfig(context));
        for (Field field : DependencyGraph.class.getFields()) {
            // Only public fields whose declared type is exactly the raw Provider are checked,
            // because getFields skips non-public fields and the type test needs an exact match.
            if (field.getType() == Provider.class) {
                assertNotNull(field.getName(), ((Provider<?>) field.get(graph)).get());
            }
        }
        assertSame(graph.uploaderProvider.get(), graph.uploaderProvider.get());
        Uploader uploader = graph.uploaderProvider.get();
        assertSame(graph.workerProvider.get(), uploader.worker());
        // Uploader reaches Listeners through the worker's provider while Listeners holds an
        // uploader; this checks that the loop comes back to the same uploader instance.
        assertSame(uploader, graph.listenersProvider.get().uploader());
        assertSame(graph.databaseProvider.get(), graph.sessionProvider.get().database());
        assertSame(graph.eventDispatcherProvider.get(), uploader.eventDispatcherProvider().get());
        assertSame(graph.listenersProvider.get(), graph.workerProvider.get().listenersProvider().get());
        assertEquals(context.getPackageName(), graph.jobInfoProvider.get().packageName());
    }

    @Test
    public void unboundDelegateRefusesToProvide() {
        assertThrows(IllegalStateException.class, () -> new DelegateProvider<String>().get());
    }

    @Test
    public void overflowStringSitsAtItsPinnedId() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("999+", context.getString(StatusBarResourceIds.status_bar_notification_info_overflow));
    }
}
