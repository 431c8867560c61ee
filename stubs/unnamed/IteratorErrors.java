// Stand-in for R8-renamed library throw helpers (iterator errors); they throw as the originals do.
package unnamed;

public final class IteratorErrors {
    public static void noSuchElement() { throw new java.util.NoSuchElementException(); }

    public static void illegalState() { throw new IllegalStateException(); }
}
