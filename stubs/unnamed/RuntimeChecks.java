// Stand-in for an R8 throw helper (outlined kotlin.jvm.internal check), not app code.
package unnamed;

/** Marks a branch that cannot be reached. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
