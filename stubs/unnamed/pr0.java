// Compile-only stand-in for an R8-renamed library internal (Compose FocusTargetNode); nothing the app runs reaches it.
package unnamed;

public class pr0 {
    public pr0(int kind, Object onFocusChange, int flags) { throw new UnsupportedOperationException(); }

    public Object S0(int index) { throw new UnsupportedOperationException(); }

    public Object L0(int index) { throw new UnsupportedOperationException(); }

    public kr0 Q0() { throw new UnsupportedOperationException(); }
}
