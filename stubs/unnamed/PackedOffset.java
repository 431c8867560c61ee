// Compile-only stand-in for an R8-renamed library internal (Compose geometry Offset); nothing the app runs reaches it.
package unnamed;

public final class PackedOffset {
    public long packed;

    public PackedOffset(long packed) { throw new UnsupportedOperationException(); }
}
