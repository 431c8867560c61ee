/* Stand-in for the R8-renamed kotlin.collections.MapsKt.mapOf(Pair...) and MapsKt.toMap(Iterable<Pair>). */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Unwraps each StringEntry to its kotlin Pair, keeping the order, and passes the pairs straight to
 * MapsKt.
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static Map of(StringEntry... entries) {
        Pair<Object, Object>[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = entries[i].pair;
        }
        return MapsKt.mapOf(pairs);
    }

    public static Map toMap(List<StringEntry<Object, Object>> entries) {
        List<Pair<Object, Object>> pairs = new ArrayList<>(entries.size());
        for (StringEntry<Object, Object> entry : entries) {
            pairs.add(entry.pair);
        }
        return MapsKt.toMap(pairs);
    }
}
