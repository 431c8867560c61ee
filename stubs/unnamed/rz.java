// Compile-only stand-in for an R8-renamed library internal (Compose runtime ComposerChangeListWriter); nothing the app runs reaches it.
package unnamed;

public final class rz {
    public kt b;
    public boolean e;
}
