// Compile-only stand-in for an R8-renamed library internal (Compose UI IntSize); nothing the app runs reaches it.
package unnamed;

public final class PackedSize {
    public static boolean isEqual(long first, long second) { throw new UnsupportedOperationException(); }
}
