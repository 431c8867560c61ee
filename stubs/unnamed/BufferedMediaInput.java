// Compile-only stand-in for an R8-renamed library internal (media3 DefaultExtractorInput); nothing the app runs reaches it.
package unnamed;

public abstract class BufferedMediaInput implements MediaInput {
    public boolean peekBytes(byte[] target, int offset, int length, boolean allowEndOfInput) { throw new UnsupportedOperationException(); }

    public void skipFully(int length) { throw new UnsupportedOperationException(); }
}
