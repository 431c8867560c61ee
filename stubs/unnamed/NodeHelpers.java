// Compile-only stand-in for an R8-renamed library internal (Compose DelegatableNodeKt); nothing the app runs reaches it.
package unnamed;

public final class NodeHelpers {
    public static LayerCoordinator requireCoordinator(Object node, int kind) { throw new UnsupportedOperationException(); }

    public static Object requireOwner(Object node) { throw new UnsupportedOperationException(); }

    public static ChainNode popNode(NodeVector stack) { throw new UnsupportedOperationException(); }
}
