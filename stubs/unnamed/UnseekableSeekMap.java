// Compile-only stand-in for an R8-renamed library internal (media3 SeekMap.Unseekable); nothing the app runs reaches it.
package unnamed;

public class UnseekableSeekMap {
    public UnseekableSeekMap(long durationUs) { throw new UnsupportedOperationException(); }
}
