// Compile-only stand-in for an R8-renamed library internal (Compose animation InfiniteTransition); nothing the app runs reaches it.
package unnamed;

public final class LoopingTransition {
    public LoopingTransition() { throw new UnsupportedOperationException(); }
    public void run(int changed, ComposeHost composer) { throw new UnsupportedOperationException(); }
}
