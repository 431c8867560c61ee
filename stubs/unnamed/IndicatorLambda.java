// Compile-only stand-in for an R8-renamed library internal (material3 progress indicator keyframe and semantics lambdas); nothing the app runs reaches it.
package unnamed;

public final class IndicatorLambda implements Function1 {
    public IndicatorLambda(int mode) { throw new UnsupportedOperationException(); }
    public Object invoke(Object value) { throw new UnsupportedOperationException(); }
}
