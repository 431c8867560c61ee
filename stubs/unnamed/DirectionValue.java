// Compile-only stand-in for an R8-renamed library internal (Compose TextDirection); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class DirectionValue {
    public DirectionValue(int value) { throw new UnsupportedOperationException(); }
}
