// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the Guava/media3 Supplier interface as R8 renamed it (ContextSupplier).
package unnamed;

public interface ValueProvider {
    Object get();
}
