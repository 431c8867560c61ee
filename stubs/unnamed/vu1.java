// Compile-only stand-in for an R8-renamed library internal (media3 Metadata.Entry); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public interface vu1 {
}
