// Compile-only stand-in for an R8-renamed library internal (media3 Id3Frame); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class e41 {
}
