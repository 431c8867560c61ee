// Stand-in for the R8-renamed Compose PaddingValues (g72) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

public final class g72 {
    public final PaddingValues p;

    public g72(float start, float top, float end, float bottom) {
        p = ComposeValues.padding(start, top, end, bottom);
    }
}
