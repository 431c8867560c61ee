// Compile-only stand-in for an R8-renamed library internal (Compose animation's standard easing); nothing the app runs reaches it.
package unnamed;

public final class EasingFactory {
    public static final EasingFunction Standard = null;
}
