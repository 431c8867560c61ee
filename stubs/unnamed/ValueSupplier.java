// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the Guava/media3 Supplier type AudioFocusManager holds its AudioManager in.
package unnamed;

public interface ValueSupplier {
    Object get();
}
