// Compile-only stand-in for an R8-renamed library internal (Compose animation CubicBezierEasing); nothing the app runs reaches it.
package unnamed;

public final class BezierCurve implements EasingFunction {
    public BezierCurve(float a, float b, float c, float d) { throw new UnsupportedOperationException(); }
    public float transform(float fraction) { throw new UnsupportedOperationException(); }
}
