// Compile-only stand-in for an R8-renamed library internal (Compose LayoutNodeKt); nothing the app runs reaches it.
package unnamed;

public final class OwnerLookup {
    public static Object requireOwner(TreeNode node) { throw new UnsupportedOperationException(); }
}
