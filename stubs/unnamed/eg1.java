// Compile-only stand-in for an R8-renamed library internal (Compose LazyItemScopeImpl); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class eg1 {
    public h82 a;
    public h82 b;
}
