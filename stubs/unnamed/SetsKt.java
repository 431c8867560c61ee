/* Stand-in for the R8-renamed kotlin.collections.CollectionsKt.listOf(T) and throwIndexOverflow(), and ArraysKt.asList. */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SetsKt {
    private SetsKt() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> asList(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
