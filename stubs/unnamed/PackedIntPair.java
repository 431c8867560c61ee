// Compile-only stand-in for an R8-renamed library internal (Compose UI IntOffset); nothing the app runs reaches it.
package unnamed;

public final class PackedIntPair {
    public final long packed;
    public PackedIntPair(long packed) { throw new UnsupportedOperationException(); }
}
