// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for Guava Suppliers.memoize (non-serializable form) as R8 renamed it (AudioFocusManager).
package unnamed;

public class CachingSupplier implements ValueSupplier {
    public CachingSupplier(ValueProvider delegate) { throw new UnsupportedOperationException(); }

    @Override
    public Object get() { throw new UnsupportedOperationException(); }
}
