// Stand-in for the R8-renamed Compose Arrangement.Top type (gf) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class gf extends kf {
    public gf(Arrangement.Vertical a) {
        super(a);
    }
}
