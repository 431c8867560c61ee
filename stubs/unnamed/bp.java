// Compile-only stand-in for an R8-renamed library internal (media3 Atom.getAtomTypeString); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class bp {
    public static String b(int type) { throw new UnsupportedOperationException(); }
}
