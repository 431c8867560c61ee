// Compile-only stand-in for an R8-renamed library internal (Compose AndroidComposeView); nothing the app runs reaches it.
package unnamed;

public abstract class t6 {
    public abstract gc0 getDensity();

    public abstract ud1 getLayoutDirection();

    public abstract Root getRoot();

    /** Compose LayoutNode, as far as this path reads it. */
    public static class Root {
        public Root R, p;
        public int k;
    }
}
