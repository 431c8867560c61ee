// Stand-in for the R8-renamed material3 CircularProgressIndicator (ni2), not a library: the real one (ComposeJavaBridge.kt).
package unnamed;

/** The indeterminate spinner; bit 3 of defaults keeps the default track colour. */
public final class ni2 {
    public static void a(qv1 modifier, long color, float strokeWidth, long trackColor, int cap, float gap, yz composer,
            int changed, int defaults) {
        ComposeJavaBridgeKt.spinnerLeaf(modifier, color, strokeWidth, trackColor, (defaults & 8) == 0, composer.c, 0);
    }
}
