/* Stand-in for the R8-renamed kotlin.collections.CollectionsKt.listOf(T) and throwIndexOverflow(). */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SetsKt {
    private SetsKt() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
