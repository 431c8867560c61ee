package unnamed;

import java.util.List;

/**
 * Index range of a list.
 */
public final class CollectionHelpers {
    public static IndexRange indices(List list) {
        return new IndexRange(list.size());
    }
}
