// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for a Compose dismiss event type as R8 renamed it (EventCallback).
package unnamed;

public interface DismissEvent {
}
