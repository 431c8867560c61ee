// Compile-only stand-in for an R8-renamed library internal (an unidentified value); nothing the app runs reaches it.
package unnamed;

public class ProducedValue {
    public ProducedValue(SupplierOwner owner, int mode) { throw new UnsupportedOperationException(); }
}
