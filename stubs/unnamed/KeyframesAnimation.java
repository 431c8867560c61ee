// Compile-only stand-in for an R8-renamed library internal (Compose animation KeyframesSpec); nothing the app runs reaches it.
package unnamed;

public final class KeyframesAnimation {
    public KeyframesAnimation(KeyframesConfig config) { throw new UnsupportedOperationException(); }
}
