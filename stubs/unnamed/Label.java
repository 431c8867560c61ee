// Compile-only stand-in for an R8-renamed library internal (a Compose foundation item key lambda); nothing the app runs reaches it.
package unnamed;

public final class Label {
    public Label(String key, int mode) { throw new UnsupportedOperationException(); }
}
