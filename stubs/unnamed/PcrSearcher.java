// Compile-only stand-in for an R8-renamed library internal (media3 TsBinarySearchSeeker.TsPcrSeeker); nothing the app runs reaches it.
package unnamed;

public class PcrSearcher {
    public PcrSearcher(int pcrPid, TimestampAdjuster adjuster) { throw new UnsupportedOperationException(); }
}
