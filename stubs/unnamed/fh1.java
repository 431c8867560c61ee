// Compile-only stand-in for an R8-renamed library internal (Compose LazyListSemanticState); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class fh1 implements eh1 {
    public fh1(wh1 state, boolean isVertical) { throw new UnsupportedOperationException(); }
}
