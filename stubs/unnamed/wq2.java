// Stand-in for the R8-renamed Compose Row measure policy type (wq2) of PlayerUiHelpers.java, not a library: a holder of the real MeasurePolicy.
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a Row. */
public final class wq2 {
    public final MeasurePolicy p;

    public wq2(MeasurePolicy p) {
        this.p = p;
    }
}
