// Compile-only stand-in for an R8-renamed library internal (a Kotlin lambda group of the context-menu traversal); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class xg2 {
    public xg2(Object a, int mode) { throw new UnsupportedOperationException(); }

    public xg2(Object a, Object b) { throw new UnsupportedOperationException(); }
}
