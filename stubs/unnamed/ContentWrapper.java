// Compile-only stand-in for an R8-renamed library internal (a Compose foundation item content lambda); nothing the app runs reaches it.
package unnamed;

public final class ContentWrapper {
    public ContentWrapper(ComposableContent content, int mode) { throw new UnsupportedOperationException(); }
}
