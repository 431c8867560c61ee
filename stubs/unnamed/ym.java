// Stand-in for R8-renamed Compose Box names (ym), not a library: the real foundation-layout Box.
package unnamed;

import androidx.compose.foundation.layout.BoxKt;

/** c the Box measure policy, a the empty Box. */
public final class ym {
    public static wr1 c(il alignment, boolean propagateMinConstraints) {
        return new wr1(BoxKt.maybeCachedBoxMeasurePolicy(alignment.a, propagateMinConstraints));
    }

    public static void a(qv1 modifier, yz composer, int changed) {
        BoxKt.Box(modifier.m, composer.c, 0);
    }
}
