// Compile-only stand-in for an R8-renamed library internal (Compose AlignmentLines); nothing the app runs reaches it.
package unnamed;

public class AlignmentLinesState {
    public boolean usedDuringLookahead, dirty, usedInPlacement;
    public java.util.Map lastCalculation;
}
