// Compile-only stand-in for an R8-renamed library internal (material3 linear track indicator restart block); nothing the app runs reaches it.
package unnamed;

public final class TrackIndicatorBlock {
    public TrackIndicatorBlock(Callback progress, ModifierChain modifier, long color, long trackColor, int cap, float gap, Function1 stopIndicator, int changed) { throw new UnsupportedOperationException(); }
}
