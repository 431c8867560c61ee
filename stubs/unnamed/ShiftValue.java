// Compile-only stand-in for an R8-renamed library internal (Compose BaselineShift); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class ShiftValue {
    public ShiftValue(float multiplier) { throw new UnsupportedOperationException(); }
}
