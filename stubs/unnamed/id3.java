// Compile-only stand-in for an R8-renamed library internal (Compose TextUnit); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class id3 {
    public static jd3[] b;
}
