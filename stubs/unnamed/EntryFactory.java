/* Stand-in for the R8-renamed kotlin.TuplesKt.to (as create) and kotlin.collections.SetsKt.setOf; createCoroutine and intercepted
 * (kotlin coroutine intrinsics) are compile-only: nothing the app runs reaches them. */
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

    public static kotlin.coroutines.Continuation createCoroutine(Object receiver, Object completion, BinaryFunction block) { throw new UnsupportedOperationException(); }

    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) { throw new UnsupportedOperationException(); }
}
