// Compile-only stand-in for an R8-renamed library internal (media3 TsPayloadReader); nothing the app runs reaches it.
package unnamed;

public interface PayloadReader {
    void seek();

    void consume(int flags, BitReader data);
}
