// Compile-only stand-in for an R8-renamed library internal (a Compose foundation lazy item anchor); nothing the app runs reaches it.
package unnamed;

public final class Anchor {
    public Anchor(MetricsSnapshot metrics, GroupBuilder group) { throw new UnsupportedOperationException(); }
}
