// Compile-only stand-in for an R8-renamed library internal (Compose ColorSpaces DoubleFunction); nothing the app runs reaches it.
package unnamed;

public interface CurveFunction {
    double applyTransferCurve(double value);
}
