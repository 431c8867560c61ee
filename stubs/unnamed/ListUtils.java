/* Stand-in for the R8-renamed kotlin.collections.CollectionsKt helpers first, lastOrNull, getOrNull, take, drop(1) and plus (index/count given first), and the
 * joinToString$default bridge (here with the arity the callers use). */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static List takeFirst(List list, int n) {
        return CollectionsKt.take(list, n);
    }

    public static String joinToString$default(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", transform);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> List<T> tail(List<? extends T> list) {
        return CollectionsKt.drop(list, 1);
    }

    public static <T> List<T> concat(List<? extends T> first, List<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }
}
