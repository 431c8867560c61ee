// Compile-only stand-in for an R8-renamed library internal (Compose foundation LazyListLayoutInfo); nothing the app runs reaches it.
package unnamed;

public final class LayoutSnapshot {
    public int itemCount;
    public java.util.List items;
    public Orientation orientation;
    public int spacing;
    public long packedExtent() { throw new UnsupportedOperationException(); }
}
