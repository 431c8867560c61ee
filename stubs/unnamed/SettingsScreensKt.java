/* Stand-in for the R8-renamed kotlin lazy {} (wrapAsComposableRef), which R8 filed under the
 * name of a UI file, the system-bar toggle MainActivity calls there, and CollectionsKt.last (lastElement). */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsScreensKt {
    private SettingsScreensKt() {
    }

    /** Shows or hides the status and navigation bars of the window (swipe brings hidden ones back). */
    public static void setSystemBarsVisible(Window window, boolean visible) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        if (visible) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** kotlin's lazy {} initializer of a factory (LazyKt.lazy), as LazyValueAdapter calls it. */
    public static LazyValue wrapAsComposableRef(ValueFactory factory) {
        Lazy<Object> lazy = LazyKt.lazy(() -> factory.invoke(null));
        return lazy::getValue;
    }

    /** The last element of the list (kotlin.collections.CollectionsKt.last, as R8 filed it). */
    public static Object lastElement(java.util.List<?> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** Compile-only: a Compose foundation key-navigation helper that R8 filed here; nothing the app runs reaches it. */
    public static Object handleDpadNavigation(long position, LayoutConstraints constraints, SetValueAction setState, int listSize, int index,
            ItemOffsetFunction offsets, int stateSize, int chunkCount, ItemIndexFunction indexes, int step, ChunkCallback callback) {
        throw new UnsupportedOperationException();
    }
}
