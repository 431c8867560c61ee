// Compile-only stand-in for an R8-renamed library internal (Compose animation spring parameters); nothing the app runs reaches it.
package unnamed;

public final class SpringParams {
    public SpringParams(int kind) { throw new UnsupportedOperationException(); }
}
