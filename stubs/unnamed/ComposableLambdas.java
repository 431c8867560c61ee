// Compile-only stand-in for an R8-renamed library internal (Compose runtime rememberComposableLambda); nothing the app runs reaches it.
package unnamed;

public final class ComposableLambdas {
    public static Object remember(int key, Object block, ComposeHost composer) { throw new UnsupportedOperationException(); }
}
