package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers with the index first.
 */
public final class ListUtils {
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static List takeFirst(List list, int n) {
        return new ArrayList(list.subList(0, Math.min(n, list.size())));
    }
}
