// Compile-only stand-in for an R8-renamed library internal (media3 ParsableByteArray); nothing the app runs reaches it.
package unnamed;

/**
 * Each constructor and method here throws UnsupportedOperationException, whereas media3's
 * ParsableByteArray actually reads its byte array and moves its position.
 */
public class BitReader {
    public byte[] data;
    public int position, limit;

    public BitReader() { throw new UnsupportedOperationException(); }

    public BitReader(byte[] data, int limit) { throw new UnsupportedOperationException(); }

    public void skipBytes(int bytes) { throw new UnsupportedOperationException(); }

    public int readUnsignedByte() { throw new UnsupportedOperationException(); }

    public int readInt() { throw new UnsupportedOperationException(); }

    public void reset(int limit) { throw new UnsupportedOperationException(); }

    public int bytesLeft() { throw new UnsupportedOperationException(); }

    public void setData(int limit, byte[] data) { throw new UnsupportedOperationException(); }

    public void setLimit(int limit) { throw new UnsupportedOperationException(); }

    public void setPosition(int position) { throw new UnsupportedOperationException(); }
}
