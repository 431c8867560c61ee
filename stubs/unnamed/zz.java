// Stand-in for R8-renamed Compose runtime throw helpers (composeImmediateRuntimeError, checkPrecondition); they throw as the originals do.
package unnamed;

public final class zz {
    public static void a(String message) { throw new IllegalStateException(message); }

    public static void b(String message) { throw new IllegalStateException(message); }
}
