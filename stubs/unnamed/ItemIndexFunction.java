// Compile-only stand-in for an R8-renamed library internal (a Compose foundation item index lambda); nothing the app runs reaches it.
package unnamed;

public final class ItemIndexFunction {
    public ItemIndexFunction(ChunkHost host, int mode) { throw new UnsupportedOperationException(); }
}
