// Stand-in for R8-renamed Compose modifier names (y60), not a library: background and clip of the real foundation
// and ui; d is the app's catalogue set-up screen (CatalogSetup in PhoneScreens.kt); O is kotlinx.coroutines' launch.
package unnamed;

import com.dalretra.app.data.local.AppSettingsStore;

public final class y60 {
    public static qv1 o(qv1 modifier, long color, i11 shape) {
        return Mods.background(modifier, color, shape);
    }

    public static qv1 p(long color, qv1 modifier) {
        return Mods.background(color, modifier);
    }

    public static qv1 t(qv1 modifier, i11 shape) {
        return Mods.clip(modifier, shape);
    }

    public static void d(ContentRepository catalog, AppSettingsStore settings, uu0 onDone, yz composer, int changed) {
        PhoneScreensKt.CatalogSetup(catalog, settings, onDone, composer.c, 0);
    }

    /** launch in [scope] (kotlinx.coroutines' launch$default); a null context is the scope's own. */
    public static kotlinx.coroutines.Job O(a50 scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, block, mask);
    }
}
