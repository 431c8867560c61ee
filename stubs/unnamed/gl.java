// Stand-in for the R8-renamed Compose BiasAlignment.Horizontal (gl) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.Alignment;

public final class gl extends x4 {
    public gl(Alignment.Horizontal a) {
        super(a);
    }
}
