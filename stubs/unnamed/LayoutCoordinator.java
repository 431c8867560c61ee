// Compile-only stand-in for an R8-renamed library internal (Compose NodeCoordinator); nothing the app runs reaches it.
package unnamed;

public class LayoutCoordinator {
    public LayoutTreeNode layoutNode;
}
