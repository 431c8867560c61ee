// Compile-only stand-in for an R8-renamed library internal (media3 AudioProcessor.AudioFormat); nothing the app runs reaches it.
package unnamed;

public class PcmFormat {
    public static PcmFormat NONE;
    public int sampleRate, channelCount, encoding;

    public PcmFormat(int sampleRate, int channelCount, int encoding) { throw new UnsupportedOperationException(); }
}
