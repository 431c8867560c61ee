// Compile-only stand-in for an R8-renamed library internal (Compose LookaheadPassDelegate); nothing the app runs reaches it.
package unnamed;

public class LookaheadPass {
    public UsageKind usage;
    public AlignmentLinesState alignmentLines;
    public boolean queryingAlignment;
    public LayoutDelegateState delegateState;

    public void onPlaced() { throw new UnsupportedOperationException(); }

    public void layoutChildren() { throw new UnsupportedOperationException(); }

    public Inner innerCoordinator() { throw new UnsupportedOperationException(); }

    /** Compose NodeCoordinator, seen from the lookahead pass. */
    public static class Inner {
        public LookaheadMeasureState lookaheadDelegate;
    }
}
