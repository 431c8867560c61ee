// Compile-only stand-in for an R8-renamed library internal (Compose TextDecoration); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class DecorationMask {
    public DecorationMask(int mask) { throw new UnsupportedOperationException(); }
}
