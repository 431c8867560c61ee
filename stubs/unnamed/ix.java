// Compile-only stand-in for an R8-renamed library internal (media3 CommentFrame); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class ix extends e41 {
    public ix(String language, String description, String text) { throw new UnsupportedOperationException(); }
}
