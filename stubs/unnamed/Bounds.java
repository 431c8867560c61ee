// Compile-only stand-in for an R8-renamed library internal (Compose geometry Rect); nothing the app runs reaches it.
package unnamed;

public final class Bounds {
    public Object offsetBy(long offset) { throw new UnsupportedOperationException(); }
}
