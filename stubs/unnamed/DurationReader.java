// Compile-only stand-in for an R8-renamed library internal (media3 TsDurationReader); nothing the app runs reaches it.
package unnamed;

public class DurationReader {
    public boolean isDurationRead, lastPcrRead, firstPcrRead;
    public TimestampAdjuster pcrTimestampAdjuster;
    public BitReader packetBuffer;
    public long lastPcrValue, firstPcrValue, durationUs;

    public DurationReader(int mode) { throw new UnsupportedOperationException(); }

    public int finishReadDuration(MediaInput input) { throw new UnsupportedOperationException(); }
}
