// Compile-only stand-in for an R8-renamed library internal (Compose IntrinsicsPolicy); nothing the app runs reaches it.
package unnamed;

public class IntrinsicsSource {
    public Object layoutNode;

    public LayoutMeasurePolicy measurePolicy() { throw new UnsupportedOperationException(); }
}
