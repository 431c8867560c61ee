// Compile-only stand-in for an R8-renamed library internal (Compose animation InfiniteTransition.TransitionAnimationState); nothing the app runs reaches it.
package unnamed;

public final class v61 {
    public Float k;
    public Float l;
    public Object n;
    public boolean o;
    public boolean p;
    public Parent r;

    /** The parent transition's refresh flag holder. */
    public static final class Parent {
        public lz1 b;
    }
}
