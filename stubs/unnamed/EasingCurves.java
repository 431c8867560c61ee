// Compile-only stand-in for an R8-renamed library internal (Compose animation's easing constants); nothing the app runs reaches it.
package unnamed;

public final class EasingCurves {
    public static final EasingFunction FastOutSlowIn = null;
    public static final EasingFunction STANDARD = null;
    public static final EasingFunction standard = STANDARD;
}
