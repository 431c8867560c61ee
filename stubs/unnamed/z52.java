// Compile-only stand-in for an R8-renamed library internal (Compose Orientation); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public enum z52 {
    Vertical, Horizontal
}
