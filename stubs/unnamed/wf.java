// Compile-only stand-in for an R8-renamed library internal (an R8-merged static holder (kotlin ArraysKt)); nothing the app runs reaches it.
package unnamed;

public final class wf {
    public static int q0(Object[] array, Object element) { throw new UnsupportedOperationException(); }
}
