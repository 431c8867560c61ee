// Compile-only stand-in for an R8-renamed library internal (a Compose foundation pager/grid host); nothing the app runs reaches it.
package unnamed;

public interface ChunkHost {
    int count();
}
