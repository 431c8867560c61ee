// Compile-only stand-in for an R8-renamed library internal (an R8-merged lambda); nothing the app runs reaches it.
package unnamed;

public class j6 {
    public j6(int kind, Object first, Object second) { throw new UnsupportedOperationException(); }
}
