// Stand-in for the R8-renamed Compose Row measure policy (vq2), not a library: the real foundation-layout one.
package unnamed;

import androidx.compose.foundation.layout.RowKt;

public final class vq2 {
    public static wq2 a(hf arrangement, hl alignment, yz composer, int changed) {
        return new wq2(RowKt.rowMeasurePolicy(arrangement.a, alignment.a, composer.c, 0));
    }
}
