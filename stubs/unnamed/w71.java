// Compile-only stand-in for an R8-renamed library internal (an R8-merged Compose static holder); nothing the app runs reaches it. Also t: collectAsState of the real runtime.
package unnamed;

public final class w71 {
    public static void L(Object node, Object block) { throw new UnsupportedOperationException(); }

    /** collectAsState of a StateFlow. */
    public static lz1 t(Object flow, yz composer) {
        return FormIiiKt.collected(flow, composer.c, 0);
    }
}
