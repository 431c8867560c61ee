// Compile-only stand-in for an R8-renamed library internal (Compose LazyLayoutItemProvider); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public interface ic1 {
}
