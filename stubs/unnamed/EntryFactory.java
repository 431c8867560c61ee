/* Stand-in for the R8-renamed kotlin.TuplesKt.to (as create) and kotlin.collections.SetsKt.setOf. */
package unnamed;

import java.util.Set;

public final class EntryFactory {
    private EntryFactory() {
    }

    public static <A, B> StringEntry<A, B> create(A first, B second) {
        return new StringEntry<>(first, second);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
