// Compile-only stand-in for an R8-renamed library internal (media3 ExtractorInput); nothing the app runs reaches it.
package unnamed;

public interface MediaInput {
    long getLength();

    long getPosition();

    void resetPeekPosition();

    void peekFully(byte[] target, int offset, int length) throws java.io.IOException;

    int read(byte[] target, int offset, int length) throws java.io.IOException;
}
