// Compile-only stand-in for an R8-renamed library internal (Compose LayoutNodeLayoutDelegate); nothing the app runs reaches it.
package unnamed;

public class LayoutDelegateState {
    public LayoutPhase phase;
    public boolean layoutPending, layoutPendingForAlignment;
}
