// Compile-only stand-in for an R8-renamed library internal (a Compose position-calculating state); nothing the app runs reaches it.
package unnamed;

public interface PositionCalculator {
    boolean getCanCalculatePosition();
}
