// Compile-only stand-in for an R8-renamed library internal (a Kotlin property reference to State.value, used as the item provider); nothing the app runs reaches it (PlayerUiHelpers.java lazy-list copies).
package unnamed;

public final class lf1 implements ic1 {
    public lf1(int arity, int flags, Class owner, Object receiver, String name, String signature) { throw new UnsupportedOperationException(); }
}
