// Compile-only stand-in for an R8-renamed library internal (Compose graphics Stroke); nothing the app runs reaches it.
package unnamed;

public final class StrokeStyle {
    public float width;
    public StrokeStyle(float width, float miter, int cap, int join, int mask) { throw new UnsupportedOperationException(); }
}
