// Compile-only stand-in for an R8-renamed library internal (Compose LayoutNode); nothing the app runs reaches it.
package unnamed;

public class LayoutTreeNode {
    public Delegate layoutDelegate;
    public LayoutMeasurePolicy measurePolicy;
    public Chain nodeChain;

    public IntrinsicsSource intrinsicsPolicy() { throw new UnsupportedOperationException(); }

    public NodeVector childVector() { throw new UnsupportedOperationException(); }

    public java.util.List childMeasurables() { throw new UnsupportedOperationException(); }

    /** Compose LayoutNodeLayoutDelegate. */
    public static class Delegate {
        public LookaheadPass lookaheadPass;
    }

    /** Compose NodeChain. */
    public static class Chain {
        public Object innerCoordinator;
    }
}
