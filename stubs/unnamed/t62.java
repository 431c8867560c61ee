// Compile-only stand-in for an R8-renamed library internal (Compose rememberOverscrollEffect); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class t62 {
    public static n8 a(yz composer) { throw new UnsupportedOperationException(); }
}
