// Compile-only stand-in for an R8-renamed library internal (Compose graphics ColorFilter); nothing the app runs reaches it.
package unnamed;

public final class ColorFilterSpec {
    public android.graphics.ColorFilter colorFilter;
}
