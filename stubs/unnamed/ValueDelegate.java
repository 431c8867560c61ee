// Compile-only stand-in for an R8-renamed library internal (a lazy value of Compose's DrawablePainter callback); nothing the app runs reaches it.
package unnamed;

public final class ValueDelegate {
    public ValueDelegate(InvalidateCallback initializer) { throw new UnsupportedOperationException(); }
    public Object getValue() { throw new UnsupportedOperationException(); }
}
