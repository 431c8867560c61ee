// Stand-in for the R8-renamed Compose OverscrollEffect (n8) of PlayerUiHelpers.java, not a library: a holder of the real one.
package unnamed;

import androidx.compose.foundation.OverscrollEffect;

public final class n8 {
    public final OverscrollEffect e;

    public n8(OverscrollEffect e) {
        this.e = e;
    }
}
