// Compile-only stand-in for an R8-renamed library internal (media3 TtmlStyle); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class kh3 {
    public kh3() { throw new UnsupportedOperationException(); }

    public kh3 a(kh3 ancestor) { throw new UnsupportedOperationException(); }
}
