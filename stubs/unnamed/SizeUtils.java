// Compile-only stand-in for an R8-renamed library internal (Compose geometry Size packing); nothing the app runs reaches it.
package unnamed;

public final class SizeUtils {
    public static long packSize(int width, int height) { throw new UnsupportedOperationException(); }
}
