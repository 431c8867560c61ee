// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines ensureActive); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class e71 {
    public static void A(r40 context) { throw new UnsupportedOperationException(); }
}
