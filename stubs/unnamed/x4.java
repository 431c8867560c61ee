// Stand-in for the R8-renamed Compose Alignment.Horizontal (x4) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.Alignment;

public class x4 {
    public final Alignment.Horizontal a;

    public x4(Alignment.Horizontal a) {
        this.a = a;
    }
}
