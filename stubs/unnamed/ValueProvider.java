// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the Guava/media3 Supplier interface as R8 renamed it (ContextSupplier), and for Compose's
// ValueHolder (provide, LazyValueAdapter) under the same name.
package unnamed;

public interface ValueProvider {
    default Object get() {
        return provide(null);
    }

    default Object provide(ProviderScope scope) {
        throw new UnsupportedOperationException();
    }
}
