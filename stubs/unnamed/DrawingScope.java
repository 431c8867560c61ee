// Compile-only stand-in for an R8-renamed library internal (Compose graphics DrawScope); nothing the app runs reaches it.
package unnamed;

public interface DrawingScope {
    long getSize();
    LayoutDir getLayoutDirection();
    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, StrokeStyle style);
    DrawContext getDrawContext();

    static void drawLineDefaults(DrawingScope scope, long color, long start, long end, float strokeWidth, int cap, int mask) { throw new UnsupportedOperationException(); }

    /** DrawScope's draw context. */
    interface DrawContext {
        DrawCanvas getCanvas();
    }
}
