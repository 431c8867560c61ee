// Compile-only stand-in for an R8-renamed library internal (media3 BitmapUtil); nothing the app runs reaches it.
package unnamed;

public final class ImageDecoder {
    public static android.graphics.Bitmap decode(int length, byte[] data) throws java.io.IOException { throw new UnsupportedOperationException(); }
}
