// Compile-only stand-in for an R8-renamed library internal (media3 TsBinarySearchSeeker); nothing the app runs reaches it.
package unnamed;

public class BinarySearchSeeker {
    public Object seekMap, seekOperation;

    public BinarySearchSeeker(SeekTimeConverter converter, PcrSearcher searcher, long durationUs, long floorTimeUs, long floorPosition, long ceilingPosition, long approxBytesPerFrame, int minimumSearchRange) { throw new UnsupportedOperationException(); }

    public void setSeekTargetUs(long timeUs) { throw new UnsupportedOperationException(); }

    public int handlePendingSeek(MediaInput input, SeekPosition seekPosition) throws java.io.IOException { throw new UnsupportedOperationException(); }
}
