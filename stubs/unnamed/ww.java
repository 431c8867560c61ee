// Stand-in for the R8-renamed Compose Column measure policy type (ww) of PlayerUiHelpers.java, not a library: a holder of the real MeasurePolicy.
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a Column. */
public final class ww {
    public final MeasurePolicy p;

    public ww(MeasurePolicy p) {
        this.p = p;
    }
}
