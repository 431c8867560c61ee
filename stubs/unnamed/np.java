// Compile-only stand-in for an R8-renamed library internal (Compose lazyLayoutBeyondBoundsModifier); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class np {
    public static qv1 D(lh1 state, Object beyondBoundsInfo, z52 orientation) { throw new UnsupportedOperationException(); }
}
