/* Stand-in for the R8-merged Kotlin intrinsics helper: enumEntries from kotlin.enums.EnumEntriesKt and
 * areEqual and throwUninitialized(PropertyAccessException) from kotlin.jvm.internal.Intrinsics. */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static void throwUninitialized(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
