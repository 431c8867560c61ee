// Compile-only stand-in for an R8-renamed library internal (Compose LookaheadDelegate); nothing the app runs reaches it.
package unnamed;

public abstract class LookaheadDelegateBase implements PlaceableNode {
    public final LayoutCoordinator coordinator;
    public AlignmentCache alignmentCache;

    /**
     * Throws here, whereas the constructor of Compose's LookaheadDelegate builds the delegate
     * around the coordinator it is given.
     */
    public LookaheadDelegateBase(LayoutCoordinator coordinator) { throw new UnsupportedOperationException(); }

    public void setMeasureConstraints(long constraints) { throw new UnsupportedOperationException(); }

    public void setMeasureResult(Object result) { throw new UnsupportedOperationException(); }

    public abstract void placeChildren();

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract PlaceableNode measure(long constraints);

    public abstract int calculateAlignmentLine(AlignmentLineKey line);

    /** Compose's cached alignment lines. */
    public static class AlignmentCache {
        public void record(int value, AlignmentLineKey line) { throw new UnsupportedOperationException(); }
    }
}
