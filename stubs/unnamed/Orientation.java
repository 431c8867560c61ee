// Compile-only stand-in for an R8-renamed library internal (Compose foundation Orientation); nothing the app runs reaches it.
package unnamed;

public enum Orientation {
    Vertical, Horizontal
}
