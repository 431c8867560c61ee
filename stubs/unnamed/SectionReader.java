// Compile-only stand-in for an R8-renamed library internal (media3 SectionReader); nothing the app runs reaches it.
package unnamed;

public class SectionReader implements PayloadReader {
    public SectionReader(PatReader reader) { throw new UnsupportedOperationException(); }

    public void seek() { throw new UnsupportedOperationException(); }

    public void consume(int flags, BitReader data) { throw new UnsupportedOperationException(); }
}
