// Compile-only stand-in for an R8-renamed library internal (an R8-merged Compose static holder); nothing the app runs reaches it.
package unnamed;

public final class p61 {
    public static java.util.List y(b13 from, int index, b13 to, boolean a, boolean b, boolean c) { throw new UnsupportedOperationException(); }
}
