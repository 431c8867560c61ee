// Compile-only stand-in for an R8-renamed library internal (Compose runtime updateChangedFlags); nothing the app runs reaches it.
package unnamed;

public final class w51 {
    public static int h0(int flags) { throw new UnsupportedOperationException(); }
}
