// Compile-only stand-in for an R8-renamed library internal (Compose graphics' empty Android canvas); nothing the app runs reaches it.
package unnamed;

public final class CanvasSupport {
    public static final android.graphics.Canvas canvas = null;
}
