// Compile-only stand-in for an R8-renamed library internal (Compose foundation LazyListInterval); nothing the app runs reaches it.
package unnamed;

public final class Entry {
    public Entry(Object key, Object type, ComposableContent item) { throw new UnsupportedOperationException(); }
}
