// Compile-only stand-in for an R8-renamed library internal (media3 ParsableBitArray); nothing the app runs reaches it.
package unnamed;

public class BitArrayReader {
    public BitArrayReader(byte[] data, int limit) { throw new UnsupportedOperationException(); }
}
