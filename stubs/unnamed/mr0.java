// Compile-only stand-in for an R8-renamed library internal (a kotlin function reference); nothing the app runs reaches it.
package unnamed;

public class mr0 {
    public mr0(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) { throw new UnsupportedOperationException(); }
}
