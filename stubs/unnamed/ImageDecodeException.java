// Compile-only stand-in for an R8-renamed library internal (media3 ImageDecoderException); nothing the app runs reaches it.
package unnamed;

public class ImageDecodeException extends Exception {
    public ImageDecodeException(String message, Throwable cause) { throw new UnsupportedOperationException(); }

    public ImageDecodeException(Throwable cause) { throw new UnsupportedOperationException(); }
}
