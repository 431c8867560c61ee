// Compile-only stand-in for an R8-renamed library internal (kotlinx.collections.immutable AbstractListIterator); nothing the app runs reaches it.
package unnamed;

public abstract class IndexedListIterator implements java.util.ListIterator {
    public int index, size;

    public IndexedListIterator(int index, int size) { throw new UnsupportedOperationException(); }

    public boolean hasNext() { throw new UnsupportedOperationException(); }

    public boolean hasPrevious() { throw new UnsupportedOperationException(); }

    public int nextIndex() { throw new UnsupportedOperationException(); }

    public int previousIndex() { throw new UnsupportedOperationException(); }
}
