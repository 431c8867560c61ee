// Compile-only stand-in for an R8-renamed library internal (media3 ExtractorInput); nothing the app runs reaches it.
package unnamed;

public interface PeekingInput {
    void peekFully(byte[] target, int offset, int length);

    void resetPeekPosition();
}
