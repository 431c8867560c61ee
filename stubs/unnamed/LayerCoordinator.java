// Compile-only stand-in for an R8-renamed library internal (Compose NodeCoordinator); nothing the app runs reaches it.
package unnamed;

public class LayerCoordinator implements DensityInfo {
    public long measuredSize;
    public TreeNode layoutNode;
    public LayerCoordinator wrapped;

    public ChainNode getTailNode() { throw new UnsupportedOperationException(); }

    public void performDraw(DrawCanvas canvas, LayerHandle layer) { throw new UnsupportedOperationException(); }
}
