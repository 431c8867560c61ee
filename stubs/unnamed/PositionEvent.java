// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the media3 analytics bandwidth-estimate listener call (PositionUpdateTask).
package unnamed;

public class PositionEvent {
    public PositionEvent(ItemEvent item, int event, long a, long b) { throw new UnsupportedOperationException(); }
}
