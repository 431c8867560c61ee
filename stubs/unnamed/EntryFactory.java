/* Stand-in for the R8-renamed kotlin.TuplesKt.to (as create); createCoroutine and intercepted
 * (kotlin coroutine intrinsics) are compile-only: nothing the app runs reaches them. */
package unnamed;

public final class EntryFactory {
    private EntryFactory() {
    }

    public static <A, B> StringEntry<A, B> create(A first, B second) {
        return new StringEntry<>(first, second);
    }

    public static kotlin.coroutines.Continuation createCoroutine(Object receiver, Object completion, BinaryFunction block) { throw new UnsupportedOperationException(); }

    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) { throw new UnsupportedOperationException(); }
}
