// Stand-in for the R8-renamed Compose Column measure policy (vw), not a library: the real foundation-layout one.
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

public final class vw {
    public static ww a(kf arrangement, x4 alignment, yz composer, int changed) {
        return new ww(ColumnKt.columnMeasurePolicy(arrangement.a, alignment.a, composer.c, 0));
    }
}
