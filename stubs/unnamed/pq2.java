// Stand-in for the R8-renamed Compose RoundedCornerShape (pq2) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class pq2 extends i11 {
    public pq2(Shape s) {
        super(s);
    }
}
