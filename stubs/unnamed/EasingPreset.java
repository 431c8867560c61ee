// Compile-only stand-in for an R8-renamed library internal (Compose animation LinearEasing); nothing the app runs reaches it.
package unnamed;

public final class EasingPreset {
    public static final EasingPreset LINEAR = null;
}
