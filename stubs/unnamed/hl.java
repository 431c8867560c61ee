// Stand-in for the R8-renamed Compose Alignment.Vertical (hl) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.Alignment;

public final class hl {
    public final Alignment.Vertical a;

    public hl(Alignment.Vertical a) {
        this.a = a;
    }
}
