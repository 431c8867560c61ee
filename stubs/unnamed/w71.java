// Compile-only stand-in for an R8-renamed library internal (an R8-merged Compose static holder); nothing the app runs reaches it. Also t: collectAsState of the real runtime; E the FastRewind icon.
package unnamed;

public final class w71 {
    public static y41 E() {
        return new y41(androidx.compose.material.icons.filled.FastRewindKt.getFastRewind(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static void L(Object node, Object block) { throw new UnsupportedOperationException(); }

    /** collectAsState of a StateFlow. */
    public static lz1 t(Object flow, yz composer) {
        return ComposeJavaBridgeKt.collected(flow, composer.c, 0);
    }
}
