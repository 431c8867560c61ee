// Compile-only stand-in for an R8-renamed library internal (a Compose animation spec holder); nothing the app runs reaches it.
package unnamed;

public final class SpecWrapper {
    public SpecWrapper(int kind, Object spec) { throw new UnsupportedOperationException(); }
}
