// Compile-only stand-in for an R8-renamed library internal (Compose foundation ContentInViewNode); nothing the app runs reaches it.
package unnamed;

public final class ScrollContainer {
    public long viewportSize;
    public RequestQueue requests;
    public boolean trackingFocus;
    public Supplier focusedBounds;
    public long scrollOffsetFor(Bounds bounds, long size, long offset) { throw new UnsupportedOperationException(); }
    public Object scrollTarget(ScrollSpec spec, long offset) { throw new UnsupportedOperationException(); }
    public static boolean isVisible(ScrollContainer node, Bounds bounds, long size, long offset, int mask) { throw new UnsupportedOperationException(); }
}
