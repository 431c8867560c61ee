// Compile-only stand-in for an R8-renamed library internal (R8 outlines of hashing and toString); nothing the app runs reaches it.
package unnamed;

public final class Hashing {
    public static String finish(StringBuilder builder, int value, char suffix) { throw new UnsupportedOperationException(); }
}
