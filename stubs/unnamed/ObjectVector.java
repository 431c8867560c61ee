// Compile-only stand-in for an R8-renamed library internal (Compose runtime MutableVector); nothing the app runs reaches it.
package unnamed;

public final class ObjectVector {
    public int size;
    public Object[] content;
    public Object removeAt(int index) { throw new UnsupportedOperationException(); }
}
