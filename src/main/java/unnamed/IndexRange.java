package unnamed;

import java.util.Iterator;

/**
 * The indices 0 until size, iterated by IndexRangeIterator.
 */
public class IndexRange implements Iterable<Integer> {
    public final int size;

    public IndexRange(int size) {
        this.size = size;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexRangeIterator(size);
    }
}
