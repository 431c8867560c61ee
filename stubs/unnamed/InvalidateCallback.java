// Compile-only stand-in for an R8-renamed library internal (the DrawablePainter callback initializer); nothing the app runs reaches it.
package unnamed;

public final class InvalidateCallback {
    public InvalidateCallback(DrawablePainter painter, int mode) { throw new UnsupportedOperationException(); }
}
