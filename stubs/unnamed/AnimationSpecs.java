// Compile-only stand-in for an R8-renamed library internal (Compose animation spec builders); nothing the app runs reaches it.
package unnamed;

public final class AnimationSpecs {
    public static Object infiniteRepeatable(Object animation, long offset, int mask) { throw new UnsupportedOperationException(); }
    public static Object tween(int durationMillis, int mask, EasingFunction easing) { throw new UnsupportedOperationException(); }
}
