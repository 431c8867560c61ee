// Compile-only stand-in for an R8-renamed library internal (the restart block of the LazyColumn/LazyRow copies); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class ef1 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ef1(qv1 modifier, wh1 state, g72 contentPadding, Object arrangement, Object alignment, y80 flingBehavior,
            boolean userScrollEnabled, n8 overscrollEffect, wu0 content, int changed, int defaults, int mode) { throw new UnsupportedOperationException(); }

    public Object invoke(Object composer, Object changed) { throw new UnsupportedOperationException(); }
}
