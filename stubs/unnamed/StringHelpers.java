// Compile-only stand-in for an R8-renamed library internal (kotlin stdlib string helpers); nothing the app runs reaches it.
package unnamed;

public final class StringHelpers {
    public static String appendWithSuffix(StringBuilder builder, float value, char suffix) { throw new UnsupportedOperationException(); }
}
