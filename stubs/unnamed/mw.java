// Stand-in for the R8-renamed material3 ColorScheme (mw) of PlayerOverlay.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.material3.ColorScheme;

public final class mw {
    public final ColorScheme s;

    public mw(ColorScheme s) {
        this.s = s;
    }
}
