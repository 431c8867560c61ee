// Compile-only stand-in for an R8-renamed library internal (Compose TextAlign); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class AlignValue {
    public AlignValue(int value) { throw new UnsupportedOperationException(); }
}
