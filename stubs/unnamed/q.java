// Compile-only stand-in for an R8-renamed library internal (a Kotlin function-reference lambda group); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class q {
    public q(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) { throw new UnsupportedOperationException(); }
}
