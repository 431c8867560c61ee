// Compile-only stand-in for an R8-renamed library internal (Compose graphics AndroidCanvas); nothing the app runs reaches it.
package unnamed;

public abstract class NativeCanvasWrapper implements DrawCanvas {
    public android.graphics.Canvas nativeCanvas;
}
