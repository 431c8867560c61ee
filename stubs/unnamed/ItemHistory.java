// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the media3 analytics media-period queue tracker (PositionUpdateTask).
package unnamed;

public class ItemHistory {
    public Object items;
}
