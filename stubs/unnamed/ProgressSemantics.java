// Compile-only stand-in for an R8-renamed library internal (material3 progress semantics lambda); nothing the app runs reaches it.
package unnamed;

public final class ProgressSemantics {
    public ProgressSemantics(int mode, Callback progress) { throw new UnsupportedOperationException(); }
}
