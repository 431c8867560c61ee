// Compile-only stand-in for an R8-renamed library internal (media3 Sonic); nothing the app runs reaches it.
package unnamed;

/**
 * Each member here throws UnsupportedOperationException, unlike media3's class, which buffers and
 * time-stretches audio samples.
 */
public class Stretcher {
    public int inputFrameCount, outputFrameCount, pitchFrameCount, remainingInputFrames, maxRequiredFrames, channelCount;
    public int oldRatePosition, newRatePosition, previousPeriod, previousMinDiff, minDiff, maxDiff;
    public float speed, pitch, rate;
    public double accumulatedRatio;
    public short[] inputSamples, outputSamples;

    public Stretcher(float speed, float pitch, int inputSampleRate, int channelCount, int outputSampleRate) { throw new UnsupportedOperationException(); }

    public short[] ensureCapacity(short[] samples, int position, int frames) { throw new UnsupportedOperationException(); }

    public void processStreamInput() { throw new UnsupportedOperationException(); }
}
