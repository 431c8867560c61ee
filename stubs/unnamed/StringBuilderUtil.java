// Compile-only stand-in for an R8-renamed library internal (a StringBuilder finishing helper); nothing the app runs reaches it.
package unnamed;

public final class StringBuilderUtil {
    public static String finishWith(StringBuilder builder, int value, char last) { throw new UnsupportedOperationException(); }
}
