// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the media3 analytics collector that owns PlayerState (PositionUpdateTask).
package unnamed;

public class PlaybackSession {
    public PlayerState player;
}
