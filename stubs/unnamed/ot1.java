// Stand-in for R8-renamed Compose names (ot1), not a library: currentCompositeKeyHashCode and AndroidView of the
// real runtime and ui.
package unnamed;

import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function1;

public final class ot1 {
    public static long q(yz composer) {
        return composer.c.getCompositeKeyHashCode();
    }

    /** AndroidView(factory, modifier, update). */
    public static void a(wu0 factory, qv1 modifier, wu0 update, yz composer, int changed) {
        AndroidView_androidKt.AndroidView((Function1) factory, qv1.of(modifier), (Function1) update, composer.c, 0, 0);
    }

    /** Compile-only: Compose UI onPlaced for the PositionedContent copy. */
    public static UiModifier u(UiModifier modifier, UnaryCallback onPlaced) { throw new UnsupportedOperationException(); }
}
