// Compile-only stand-in for an R8-renamed library internal (Compose LookaheadDelegate); nothing the app runs reaches it.
package unnamed;

public class LookaheadMeasureState {
    public boolean placingForAlignment;
}
