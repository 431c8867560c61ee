package unnamed;

import java.util.Iterator;

/**
 * Iterator of IndexRange; hasMore tells whether nextInt has another index.
 */
public final class IndexRangeIterator implements Iterator<Integer> {
    public final int size;
    public int next;
    public boolean hasMore;

    public IndexRangeIterator(int size) {
        this.size = size;
        this.hasMore = size > 0;
    }

    public int nextInt() {
        int value = next++;
        hasMore = next < size;
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
