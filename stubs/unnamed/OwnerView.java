// Compile-only stand-in for an R8-renamed library internal (Compose Owner); nothing the app runs reaches it.
package unnamed;

public interface OwnerView {
    DelegatingDrawScope getSharedDrawScope();
}
