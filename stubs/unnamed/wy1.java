// Compile-only stand-in for an R8-renamed library internal (androidx.collection ObjectList as a java List); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class wy1 {
    public wy1(yy1 list, int mode) { throw new UnsupportedOperationException(); }
}
