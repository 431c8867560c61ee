// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for a media3 MediaPeriodId as R8 renamed it (PositionUpdateTask).
package unnamed;

public class MediaItem {
}
