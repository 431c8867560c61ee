// Stand-in for an R8-renamed Compose name, not a library: LaunchedEffect and DisposableEffect of the real runtime,
// and the app's remote image.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import com.dalretra.app.data.remote.CatalogImageSize;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Effects in the argument order of the compiled code. */
public final class EffectsUi {
    public static void launched(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launched3(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    public static void launchedMany(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    public static void disposable(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** The collecting effect of collectAsState, keyed by the source and its context. */
    public static void collectEffect(Object source, Object context, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(source, context, block, composer, 0);
    }

    /** RemoteImage; the two sizes in pixels are not used (the catalogue size decides). */
    public static void remoteImage(String url, String description, Modifier modifier, ContentScale scale, int width,
            int height, CatalogImageSize size, Object unused, Composer composer, int changed, int defaults) {
        RemoteImageKt.RemoteImage(url, description, modifier, scale, size, composer, 0, 0);
    }
}
