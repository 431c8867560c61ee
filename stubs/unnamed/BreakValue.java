// Compile-only stand-in for an R8-renamed library internal (Compose LineBreak); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class BreakValue {
    public BreakValue(int value) { throw new UnsupportedOperationException(); }
}
