// Compile-only stand-in for an R8-renamed library internal (Compose TextRange packing); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class RangePacking {
    public static long pack(int start, int end) { throw new UnsupportedOperationException(); }
}
