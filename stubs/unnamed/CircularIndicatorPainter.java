// Compile-only stand-in for an R8-renamed library internal (material3 circular indicator draw block); nothing the app runs reaches it.
package unnamed;

public final class CircularIndicatorPainter {
    public CircularIndicatorPainter(LoopingValue sweep, int cap, float gap, float strokeWidth, LoopingValue rotation, LoopingValue baseRotation, long trackColor, StrokeStyle stroke, long color) { throw new UnsupportedOperationException(); }
}
