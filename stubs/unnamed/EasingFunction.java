// Compile-only stand-in for an R8-renamed library internal (Compose animation Easing); nothing the app runs reaches it.
package unnamed;

public interface EasingFunction {
    float transform(float fraction);
}
