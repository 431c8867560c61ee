// Compile-only stand-in for an R8-renamed library internal (Compose TextRange); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class RangeValue {
    public RangeValue(long packed) { throw new UnsupportedOperationException(); }
}
