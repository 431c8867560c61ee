// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for media3 DefaultAnalyticsCollector as R8 renamed it (PositionUpdateTask).
package unnamed;

public class PlayerState {
    public ItemHistory history;

    public ItemEvent createItem(MediaItem item) { throw new UnsupportedOperationException(); }

    public void dispatch(ItemEvent item, int eventType, Object event) { throw new UnsupportedOperationException(); }
}
