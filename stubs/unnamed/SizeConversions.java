// Compile-only stand-in for an R8-renamed library internal (Compose IntSizeKt); nothing the app runs reaches it.
package unnamed;

public final class SizeConversions {
    public static long toSize(long intSize) { throw new UnsupportedOperationException(); }
}
