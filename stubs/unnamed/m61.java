// Stand-in for R8-renamed names of PlayerUiHelpers.java (m61), not a library: f is the real Spacer; w (key handler),
// v (back key) and B (skip-previous icon) are the app's.
package unnamed;

public final class m61 {
    /** intercepted() of a continuation (PlayerUiHelpers.java coroutine copy); compile-only, nothing the app runs reaches it. */
    public static e30 D(f30 continuation) {
        throw new UnsupportedOperationException();
    }

    public static void f(yz composer, qv1 modifier) {
        ComposeJavaBridgeKt.spacerLeaf(modifier, composer.c, 0);
    }

    /** Runs onKey for a released back key and consumes it when that returns true. */
    public static qv1 w(qv1 modifier, uu0 onKey) {
        return new qv1(LiveTvUi.backKeyHandler(modifier.m, onKey));
    }

    public static qv1 v(qv1 modifier, boolean enabled, uu0 onBack) {
        return new qv1(AppStyleKt.onBackKey(modifier.m, enabled, () -> {
            onBack.a();
            return kotlin.Unit.INSTANCE;
        }));
    }

    public static y41 B() {
        return LiveTvUi.skipPreviousIcon();
    }
}
