// Compile-only stand-in for an R8-renamed library internal (Compose animation TweenSpec); nothing the app runs reaches it.
package unnamed;

public final class TimedSpec {
    public TimedSpec(int durationMillis, int delay, EasingFunction easing) { throw new UnsupportedOperationException(); }
}
