// Stand-in for the R8-renamed androidx.collection.ArraySet, not app code: hands on to ArraySet.
package unnamed;

import androidx.collection.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

/** androidx.collection.ArraySet with an initial capacity. */
public final class CompactSet extends AbstractSet<Object> {
    private final ArraySet<Object> set;

    public CompactSet(int capacity) {
        set = new ArraySet<>(capacity);
    }

    @Override
    public boolean add(Object element) {
        return set.add(element);
    }

    @Override
    public Iterator<Object> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
