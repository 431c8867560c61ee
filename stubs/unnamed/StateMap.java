// Compile-only stand-in for an R8-renamed library internal (an unidentified map); nothing the app runs reaches it.
package unnamed;

public class StateMap {
    public StateMap() { throw new UnsupportedOperationException(); }
}
