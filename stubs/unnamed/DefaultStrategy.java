// Compile-only stand-in for an R8-renamed library internal (a media3 extractor); nothing the app runs reaches it.
package unnamed;

public class DefaultStrategy implements Strategy {
    public DefaultStrategy(int flags) { throw new UnsupportedOperationException(); }
}
