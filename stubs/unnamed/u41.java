// Compile-only stand-in for an R8-renamed library internal (an R8-merged Compose static holder); nothing the app runs reaches it.
package unnamed;

public final class u41 {
    public static void f(b13 writer, java.util.List moved, Object target) { throw new UnsupportedOperationException(); }
}
