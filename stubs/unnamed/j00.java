// Compile-only stand-in for an R8-renamed library internal (Compose CompositionContext); nothing the app runs reaches it.
package unnamed;

public abstract class j00 {
    public nw1 p(ow1 reference) { throw new UnsupportedOperationException(); }
}
