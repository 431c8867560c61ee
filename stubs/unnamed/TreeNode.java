// Compile-only stand-in for an R8-renamed library internal (Compose LayoutNode); nothing the app runs reaches it.
package unnamed;

public class TreeNode {
    public LayoutDir layoutDirection;
}
