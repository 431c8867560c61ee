// Stand-in for R8-minified kotlin.collections.CollectionsKt.listOfNotNull (kv3.I). Also the Compose modifier names of PlayerUiHelpers.java: K materializeModifier, Q/R/S/T padding (S, T with a mask of arguments left at 0); A the app's fullscreen icon.
package unnamed;

public final class kv3 {
    /** checkRadix of kotlin.text, for PlayerUiHelpers.java. */
    public static int o(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    /** isDispatchNeeded of a dispatcher (PlayerUiHelpers.java); compile-only, nothing the app runs reaches it. */
    public static boolean W(t40 dispatcher, r40 context) {
        throw new UnsupportedOperationException();
    }

    public static java.util.ArrayList I(Object[] elements) {
        return kotlin.collections.ArraysKt.filterNotNullTo(elements, new java.util.ArrayList());
    }

    public static qv1 K(yz composer, qv1 modifier) {
        return new qv1(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.c, modifier.m));
    }

    public static qv1 Q(qv1 modifier, float all) {
        return Mods.all(modifier, all);
    }

    public static qv1 R(qv1 modifier, float horizontal, float vertical) {
        return Mods.hv(modifier, horizontal, vertical);
    }

    public static qv1 S(qv1 modifier, float horizontal, float vertical, int defaults) {
        return Mods.hv(modifier, (defaults & 1) != 0 ? 0f : horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }

    public static qv1 T(qv1 modifier, float start, float top, float end, float bottom, int defaults) {
        return Mods.sides(modifier, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }

    public static y41 A() {
        return LiveTvUi.fullscreenIcon();
    }

    /** Compile-only: materializeModifier for the PositionedContent copy. */
    public static UiModifier K(ComposeHost composer, UiModifier modifier) { throw new UnsupportedOperationException(); }
}
