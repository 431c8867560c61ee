// Compile-only stand-in for an R8-renamed library internal (Compose FlingBehavior); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public interface y80 {
}
