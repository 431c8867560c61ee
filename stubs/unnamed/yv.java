// Compile-only stand-in for an R8-renamed library internal (kotlin.collections joinToString); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class yv {
    public static String s0(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) { throw new UnsupportedOperationException(); }
}
