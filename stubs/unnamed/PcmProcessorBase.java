// Compile-only stand-in for an R8-renamed library internal (media3 BaseAudioProcessor); nothing the app runs reaches it.
package unnamed;

public abstract class PcmProcessorBase {
    public PcmFormat inputFormat;

    public java.nio.ByteBuffer replaceOutputBuffer(int size) { throw new UnsupportedOperationException(); }

    public abstract PcmFormat configureFormat(PcmFormat inputFormat) throws UnsupportedPcmFormatException;

    public abstract void processInput(java.nio.ByteBuffer input);
}
