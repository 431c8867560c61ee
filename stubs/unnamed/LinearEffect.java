// Compile-only stand-in for an R8-renamed library internal (material3 linear indicator draw block); nothing the app runs reaches it.
package unnamed;

public final class LinearEffect {
    public LinearEffect(Callback progress, int cap, float gap, float strokeWidth, long trackColor, StrokeStyle stroke, long color) { throw new UnsupportedOperationException(); }
}
