// Stand-in for an R8-renamed library helper: kotlin Intrinsics.areEqual, handed on to the real one.
package unnamed;

public final class ObjectChecks {
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
