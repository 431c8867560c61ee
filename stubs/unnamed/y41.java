// Stand-in for the R8-renamed Compose ImageVector (y41) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class y41 {
    public final ImageVector v;

    public y41(ImageVector v) {
        this.v = v;
    }
}
