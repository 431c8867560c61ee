// Stand-in for the R8-renamed Compose Arrangement.Horizontal (hf) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public class hf {
    public final Arrangement.Horizontal a;

    public hf(Arrangement.Horizontal a) {
        this.a = a;
    }
}
