// Compile-only stand-in for an R8-renamed library internal (Compose LayoutNode.LayoutState); nothing the app runs reaches it.
package unnamed;

public enum LayoutPhase {
    LookaheadMeasuring
}
