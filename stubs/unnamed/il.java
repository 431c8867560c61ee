// Stand-in for the R8-renamed Compose Alignment (il) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.Alignment;

public final class il {
    public final Alignment a;

    public il(Alignment a) {
        this.a = a;
    }
}
