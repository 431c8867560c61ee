// Compile-only stand-in for an R8-renamed library internal (material3 coerced progress lambda); nothing the app runs reaches it.
package unnamed;

public final class ProgressProvider {
    public ProgressProvider(int mode, Callback progress) { throw new UnsupportedOperationException(); }
}
