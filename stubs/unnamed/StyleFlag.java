// Compile-only stand-in for an R8-renamed library internal (Compose FontStyle); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class StyleFlag {
    public StyleFlag(int value) { throw new UnsupportedOperationException(); }
}
