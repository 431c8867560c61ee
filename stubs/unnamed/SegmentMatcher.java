// Compile-only stand-in for an R8-renamed library internal (emoji2 EmojiProcessor.EmojiProcessCallback); nothing the app runs reaches it.
package unnamed;

public interface SegmentMatcher {
    Object getSelf();

    boolean accept(CharSequence input, int start, int end, MatchState state);
}
