// Compile-only stand-in for an R8-renamed library internal (a Compose state-writing listener); nothing the app runs reaches it.
package unnamed;

public final class StateUpdater {
    public StateUpdater(int mode, MutableValueState state) { throw new UnsupportedOperationException(); }
}
