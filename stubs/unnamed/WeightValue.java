// Compile-only stand-in for an R8-renamed library internal (Compose FontWeight); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class WeightValue {
    public static Object defaults;

    public WeightValue(int weight) { throw new UnsupportedOperationException(); }
}
