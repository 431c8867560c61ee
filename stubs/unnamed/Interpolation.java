// Compile-only stand-in for an R8-renamed library internal (Compose ColorSpaces transfer functions); nothing the app runs reaches it.
package unnamed;

public final class Interpolation {
    public static Object coefficientsC, coefficientsD;

    public static double evaluateCubic(Object coefficients, double x) { throw new UnsupportedOperationException(); }

    public static double evaluateLinear(Object coefficients, double x) { throw new UnsupportedOperationException(); }

    public static double evaluateInverse(Object coefficients, double x) { throw new UnsupportedOperationException(); }

    public static double evaluateQuadratic(Object coefficients, double x) { throw new UnsupportedOperationException(); }
}
