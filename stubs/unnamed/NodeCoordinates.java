// Compile-only stand-in for an R8-renamed library internal (Compose UI LayoutCoordinates); nothing the app runs reaches it.
package unnamed;

public interface NodeCoordinates {
    long mapPosition(long offset);
}
