// Compile-only stand-in for an R8-renamed library internal (a Compose foundation item content-type lambda); nothing the app runs reaches it.
package unnamed;

public final class Spacing {
    public Spacing(int mode) { throw new UnsupportedOperationException(); }
}
