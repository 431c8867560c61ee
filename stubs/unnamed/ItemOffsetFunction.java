// Compile-only stand-in for an R8-renamed library internal (a Compose foundation item offset lambda); nothing the app runs reaches it.
package unnamed;

public final class ItemOffsetFunction {
    public ItemOffsetFunction(java.util.List items, StateValue state, int mode) { throw new UnsupportedOperationException(); }
}
