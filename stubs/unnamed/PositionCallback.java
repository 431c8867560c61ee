// Compile-only stand-in for an R8-renamed library internal (a Compose onPlaced callback lambda); nothing the app runs reaches it.
package unnamed;

public final class PositionCallback {
    public PositionCallback(PositionCalculator state, int mode) { throw new UnsupportedOperationException(); }
}
