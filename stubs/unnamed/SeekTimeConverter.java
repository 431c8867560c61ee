// Compile-only stand-in for an R8-renamed library internal (media3 BinarySearchSeeker.DefaultSeekTimestampConverter); nothing the app runs reaches it.
package unnamed;

public class SeekTimeConverter {
    public SeekTimeConverter(int kind) { throw new UnsupportedOperationException(); }
}
