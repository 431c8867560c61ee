/* Stand-in for the R8-renamed kotlin.collections.ArraysKt.asList. */
package unnamed;

import java.util.List;

public final class SetsKt {
    private SetsKt() {
    }

    public static <T> List<T> asList(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
