// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for media3 AnalyticsListener.EventTime as R8 renamed it (PositionUpdateTask).
package unnamed;

public class ItemEvent {
}
