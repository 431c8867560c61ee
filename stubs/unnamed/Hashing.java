// Compile-only stand-in for R8-renamed library outlines (hashing and toString); nothing the app runs reaches it.
package unnamed;

public final class Hashing {
    public static String finish(StringBuilder builder, int value, char suffix) { throw new UnsupportedOperationException(); }

    public static int combine(int hash, int factor, boolean value) { throw new UnsupportedOperationException(); }
}
