// Compile-only stand-in for an R8-renamed library internal (a picture-in-picture helper); nothing the app runs reaches it.
package unnamed;

public final class ta2 {
    public static boolean g() { throw new UnsupportedOperationException(); }
}
