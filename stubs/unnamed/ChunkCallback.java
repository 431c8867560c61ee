// Compile-only stand-in for an R8-renamed library internal (a Compose foundation navigation callback); nothing the app runs reaches it.
package unnamed;

public final class ChunkCallback {
    public ChunkCallback(ChunkHost host, StateValue state, StateValue third, UiStateHolder config, StateValue fourth, StateValue fifth, int mode) { throw new UnsupportedOperationException(); }
}
