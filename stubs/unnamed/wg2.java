// Compile-only stand-in for an R8-renamed library internal (Guava Predicates.AndPredicate); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class wg2 implements vg2 {
    public wg2(java.util.List components) { throw new UnsupportedOperationException(); }
}
