// Compile-only stand-in for an R8-renamed library internal (media3 AudioProcessor.UnhandledAudioFormatException); nothing the app runs reaches it.
package unnamed;

public class UnsupportedPcmFormatException extends Exception {
    public UnsupportedPcmFormatException(PcmFormat format) { throw new UnsupportedOperationException(); }
}
