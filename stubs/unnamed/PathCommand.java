// Compile-only stand-in for an R8-renamed library internal (Compose ui-graphics PathNode); nothing the app runs reaches it.
package unnamed;

public abstract class PathCommand {
    public PathCommand(int flags) { throw new UnsupportedOperationException(); }
}
