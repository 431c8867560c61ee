/* Stand-in for the R8-merged Kotlin intrinsics helper: areEqual and throwUninitialized(PropertyAccessException)
 * from kotlin.jvm.internal.Intrinsics. */
package unnamed;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void throwUninitialized(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
