// Compile-only stand-in for an R8-renamed library internal (Compose MutableVector); nothing the app runs reaches it.
package unnamed;

public class NodeVector {
    public Object[] content;
    public int size;

    public NodeVector(Object[] content) { throw new UnsupportedOperationException(); }

    public void add(Object element) { throw new UnsupportedOperationException(); }
}
