// Compile-only stand-in for an R8-renamed library internal (Compose animation animateFloat of an InfiniteTransition); nothing the app runs reaches it.
package unnamed;

public final class LoopingAnimations {
    public static LoopingValue animateFloat(LoopingTransition transition, float from, float to, Object spec, ComposeHost composer) { throw new UnsupportedOperationException(); }
}
