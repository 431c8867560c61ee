// Compile-only stand-in for an R8-renamed library internal (Compose CanvasDrawScope); nothing the app runs reaches it.
package unnamed;

public class CanvasScope implements DrawContentScope {
    public DrawContextState drawContext;
    public DrawParams drawParams;

    public Object configurePaint(PaintBrush brush, DrawStyleSpec style, float alpha, Object filter, int blendMode, int quality) { throw new UnsupportedOperationException(); }

    /** Compose CanvasDrawScope.DrawParams. */
    public static class DrawParams {
        public DrawCanvas canvas;
        public LayoutDir layoutDirection;
    }
}
