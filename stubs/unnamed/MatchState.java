// Compile-only stand-in for an R8-renamed library internal (emoji2 TypefaceEmojiRasterizer); nothing the app runs reaches it.
package unnamed;

public class MatchState {
    public int flags;
}
