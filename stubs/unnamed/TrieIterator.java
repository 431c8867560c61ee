// Compile-only stand-in for an R8-renamed library internal (kotlinx.collections.immutable TrieIterator); nothing the app runs reaches it.
package unnamed;

public class TrieIterator {
    public int index, size, height;
    public Object[] path;
    public boolean isInRightEdge;

    public TrieIterator(Object[] root, int index, int size, int height) { throw new UnsupportedOperationException(); }

    public void fillPath(int index, int startLevel) { throw new UnsupportedOperationException(); }

    public boolean hasNext() { throw new UnsupportedOperationException(); }

    public Object next() { throw new UnsupportedOperationException(); }

    public Object previous() { throw new UnsupportedOperationException(); }
}
