// Compile-only stand-in for an R8-renamed library internal (a Compose foundation measured chunk); nothing the app runs reaches it.
package unnamed;

public final class ChunkMeasure {
    public long offset;
}
