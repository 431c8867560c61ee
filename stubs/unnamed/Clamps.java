// Compile-only stand-in for an R8-renamed library internal (kotlin coerceIn); nothing the app runs reaches it.
package unnamed;

public final class Clamps {
    public static int clamp(int value, int min, int max) { throw new UnsupportedOperationException(); }
}
