// Compile-only stand-in for an R8-renamed library internal (kotlinx.collections.immutable PersistentVectorBuilder); nothing the app runs reaches it.
package unnamed;

public class VectorBuilder {
    public int elementCount, rootShift;
    public Object[] root, tail;

    public int modCount() { throw new UnsupportedOperationException(); }

    public void add(int index, Object element) { throw new UnsupportedOperationException(); }

    public int getSize() { throw new UnsupportedOperationException(); }

    public Object removeAt(int index) { throw new UnsupportedOperationException(); }

    public Object set(int index, Object element) { throw new UnsupportedOperationException(); }
}
