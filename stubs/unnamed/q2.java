// Compile-only stand-in for an R8-renamed library internal (an R8-merged Compose node); nothing the app runs reaches it.
package unnamed;

public class q2 {
    public Object l;

    public q2(int kind, boolean flag) { throw new UnsupportedOperationException(); }
}
