// Compile-only stand-in for an R8-renamed library internal (Compose foundation LazyListState; RecyclerView.State for the
// scrollbar helpers of ChannelUiHelpers.kt); nothing the app runs reaches it.
package unnamed;

public final class ListState {
    public ScrollPosition scroll;
    public LayoutSnapshot snapshot() { throw new UnsupportedOperationException(); }
    public int itemCount() { throw new UnsupportedOperationException(); }

    /** The scroll position holder. */
    public static final class ScrollPosition {
        public Position position;
    }

    /** The first visible item's position. */
    public static final class Position {
        public int getOffset() { throw new UnsupportedOperationException(); }
    }
}
