/* Stand-in for kotlin.collections.EmptyMap (private to the stdlib): the shared empty map of MapsKt.emptyMap(). */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
