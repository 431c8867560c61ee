// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for Guava Suppliers.memoize (serializable form) as R8 renamed it (AudioFocusManager).
package unnamed;

public class SerializableCachingSupplier implements ValueSupplier {
    public SerializableCachingSupplier(ValueProvider delegate) { throw new UnsupportedOperationException(); }

    @Override
    public Object get() { throw new UnsupportedOperationException(); }
}
