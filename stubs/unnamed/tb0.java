// Compile-only stand-in for an R8-renamed library internal (Compose DelegatingNode); nothing the app runs reaches it.
package unnamed;

public abstract class tb0 {
    public Object L0(Object node) { throw new UnsupportedOperationException(); }
}
