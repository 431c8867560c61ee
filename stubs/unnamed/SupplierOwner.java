// Compile-only stand-in for an R8-renamed library internal (an unidentified supplier); nothing the app runs reaches it.
package unnamed;

public interface SupplierOwner {
}
