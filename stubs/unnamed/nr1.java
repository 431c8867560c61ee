// Compile-only stand-in for an R8-renamed library internal (OkHttp CertificateChainCleaner); nothing the app runs reaches it.
// Also, for PlayerUiHelpers.java: q composableLambdaInstance and O onGloballyPositioned of the real Compose, S the app's
// isTv, D the Subtitles icon.
package unnamed;

public abstract class nr1 {
    public static y41 D() {
        return new y41(androidx.compose.material.icons.filled.SubtitlesKt.getSubtitles(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    /** A composable lambda the runtime calls with its own composer. */
    public static Object q(Object block) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(0, true, block);
    }

    public static qv1 O(qv1 modifier, wu0 onPlaced) {
        return Mods.placed(modifier, onPlaced);
    }

    /** Whether the app runs as a television (leanback or TV UI mode). */
    public static boolean S(yz composer) {
        return LiveTvWidgetsKt.isTelevision((android.content.Context) composer.c.consume(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
    }

    /** media3 Log.w, for the MetadataUtil copy in PlayerUiHelpers.java. */
    public static void Z(String tag, String message) {
        android.util.Log.w(tag, message);
    }

}
