// Compile-only stand-in for an R8-renamed library internal (Compose foundation context-menu data); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class p93 {
    public p93(wy1 components) { throw new UnsupportedOperationException(); }
}
