// Compile-only stand-in for an R8-renamed library internal (material3 linear indicator restart block); nothing the app runs reaches it.
package unnamed;

public final class LinearIndicatorBlock {
    public LinearIndicatorBlock(Callback progress, ModifierChain modifier, long color, float strokeWidth, long trackColor, int cap, float gap, int changed) { throw new UnsupportedOperationException(); }
}
