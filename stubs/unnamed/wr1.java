// Stand-in for the R8-renamed Compose Box measure policy type (wr1) of PlayerUiHelpers.java, not a library: a holder of the real MeasurePolicy.
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a Box. */
public final class wr1 {
    public final MeasurePolicy p;

    public wr1(MeasurePolicy p) {
        this.p = p;
    }
}
