// Compile-only stand-in for an R8-renamed library internal (kotlin roundToInt); nothing the app runs reaches it.
package unnamed;

public final class Rounding {
    public static int roundToInt(float value) { throw new UnsupportedOperationException(); }
}
