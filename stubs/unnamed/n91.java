// Stand-in for R8-renamed Compose effect names of PlayerUiHelpers.java (n91), not a library: LaunchedEffect,
// DisposableEffect and the remembered coroutine scope of the real runtime; c is the app's RemoteImage.
package unnamed;

import androidx.compose.runtime.EffectsKt;
import com.dalretra.app.data.remote.CatalogImageSize;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Effects in the argument order of the compiled code. */
public final class n91 {
    /** lazyLayoutSemantics (PlayerUiHelpers.java lazy-list copy); compile-only, nothing the app runs reaches it. */
    public static qv1 G(qv1 modifier, ic1 itemProvider, eh1 state, z52 orientation, boolean userScrollEnabled) {
        throw new UnsupportedOperationException();
    }

    public static void e(Object key, wu0 effect, yz composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer.c, 0);
    }

    public static void i(yz composer, kv0 block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer.c, 0);
    }

    public static void j(Object key1, Object key2, kv0 block, yz composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer.c, 0);
    }

    public static void k(Object key1, Object key2, Object key3, kv0 block, yz composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, (Function2) block, composer.c, 0);
    }

    public static void l(Object[] keys, kv0 block, yz composer) {
        EffectsKt.LaunchedEffect(keys, (Function2) block, composer.c, 0);
    }

    /** The scope rememberCoroutineScope keeps. */
    public static a50 w(yz composer) {
        return new a50(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.c));
    }

    /** RemoteImage; the two sizes in pixels are not used (the catalogue size decides). */
    public static void c(String url, String description, qv1 modifier, s20 scale, int width, int height, CatalogImageSize size,
            Object unused, yz composer, int changed, int defaults) {
        RemoteImageKt.RemoteImage(url, description, qv1.of(modifier), scale.s, size, composer.c, 0, 0);
    }
}
