// Compile-only stand-in for an R8-renamed library internal (Compose geometry Size); nothing the app runs reaches it.
package unnamed;

public final class SizeValue {
    public final long packed;
    public SizeValue(long packed) { throw new UnsupportedOperationException(); }
    public static float widthOf(long packed) { throw new UnsupportedOperationException(); }
    public static float heightOf(long packed) { throw new UnsupportedOperationException(); }
}
