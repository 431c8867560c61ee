// Compile-only stand-in for an R8-renamed library internal (Compose graphics Color.Unspecified); nothing the app runs reaches it.
package unnamed;

public final class ColorConstants {
    public static final long DEFAULT = 16L;
}
