// Compile-only stand-in for an R8-renamed library internal (emoji2 MetadataRepo.Node); nothing the app runs reaches it.
package unnamed;

public class EmojiNode {
    public EmojiNode data;

    public FlatTable table() { throw new UnsupportedOperationException(); }
}
