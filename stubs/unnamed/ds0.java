// Stand-in for the R8-renamed Compose FontFamily (ds0) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.text.font.FontFamily;

public final class ds0 {
    public final FontFamily f;

    public ds0(FontFamily f) {
        this.f = f;
    }
}
