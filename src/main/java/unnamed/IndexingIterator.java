/*
 * Wraps an iterator in one of two read-only modes chosen by the constructor. Kind 0 skips the
 * first count items of a SkipList lazily, on the first hasNext or next call. Kind 1 yields each
 * item paired with a running zero-based index as IndexedValue. Both modes reject remove.
 */
package unnamed;

import java.util.Iterator;

public final class IndexingIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final int kind;
    public final Iterator sourceIterator;
    /**
     * For kind 0 this holds the number of items still to skip, and for kind 1 the index the next
     * item receives.
     */
    public int index;

    public IndexingIterator(Iterator source) {
        this.kind = 1;
        source.getClass();
        this.sourceIterator = source;
    }

    public IndexingIterator(SkipList source) {
        this.kind = 0;
        this.sourceIterator = source.items.iterator();
        this.index = source.count;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.kind;
        Iterator it = this.sourceIterator;
        switch (i) {
            case 0:
                // The skip is deferred to this point, so a source with fewer than count items
                // makes hasNext return false.
                while (this.index > 0 && it.hasNext()) {
                    it.next();
                    this.index--;
                }
                return it.hasNext();
            default:
                return it.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.kind;
        Iterator it = this.sourceIterator;
        switch (i) {
            case 0:
                while (this.index > 0 && it.hasNext()) {
                    it.next();
                    this.index--;
                }
                return it.next();
            default:
                int i2 = this.index;
                this.index = i2 + 1;
                // The index turns negative after Integer.MAX_VALUE items, and that is reported as
                // an index overflow instead of being returned.
                if (i2 < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                return new kotlin.collections.IndexedValue(i2, it.next());
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
