// Compile-only stand-in for an R8-renamed library internal (the restart block of the LazyList copy); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class ph1 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ph1(qv1 modifier, wh1 state, g72 contentPadding, boolean isVertical, y80 flingBehavior, boolean userScrollEnabled,
            n8 overscrollEffect, x4 horizontalAlignment, kf verticalArrangement, hl verticalAlignment,
            hf horizontalArrangement, wu0 content, int changed, int changed1, int defaults) { throw new UnsupportedOperationException(); }

    public Object invoke(Object composer, Object changed) { throw new UnsupportedOperationException(); }
}
