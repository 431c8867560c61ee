// Compile-only stand-in for an R8-renamed library internal (Compose OverscrollEffect); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public interface n8 {
}
