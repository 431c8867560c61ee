// Stand-in for the R8-renamed Compose Arrangement.Vertical (kf) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public class kf {
    public final Arrangement.Vertical a;

    public kf(Arrangement.Vertical a) {
        this.a = a;
    }
}
