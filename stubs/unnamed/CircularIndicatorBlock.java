// Compile-only stand-in for an R8-renamed library internal (material3 circular indicator restart block); nothing the app runs reaches it.
package unnamed;

public final class CircularIndicatorBlock {
    public CircularIndicatorBlock(ModifierChain modifier, long color, float strokeWidth, long trackColor, int cap, float gap, int changed, int defaults) { throw new UnsupportedOperationException(); }
}
