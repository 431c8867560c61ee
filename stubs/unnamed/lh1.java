// Compile-only stand-in for an R8-renamed library internal (Compose LazyListBeyondBoundsState); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class lh1 {
    public lh1(wh1 state) { throw new UnsupportedOperationException(); }
}
