// Compile-only stand-in for an R8-renamed library internal (Compose animation KeyframesSpec config); nothing the app runs reaches it.
package unnamed;

public class KeyframesConfig {
    public int durationMillis;
    public KeyframesConfig() { throw new UnsupportedOperationException(); }
    public Keyframe at(int timeMillis, float value) { throw new UnsupportedOperationException(); }

    /** One keyframe with its easing. */
    public static final class Keyframe {
        public EasingFunction easing;
    }
}
