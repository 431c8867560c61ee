// Compile-only stand-in for an R8-renamed library internal (media3 TimestampAdjuster); nothing the app runs reaches it.
package unnamed;

public class TimestampAdjuster {
    public long firstSampleTimestampUs;

    public long getTimestampOffsetUs() { throw new UnsupportedOperationException(); }

    public void reset(long firstSampleTimestampUs) { throw new UnsupportedOperationException(); }

    public long adjustStartTimestamp(long pts) { throw new UnsupportedOperationException(); }

    public long adjustEndTimestamp(long pts) { throw new UnsupportedOperationException(); }
}
