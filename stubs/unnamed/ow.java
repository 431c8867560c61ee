// Stand-in for the R8-renamed material3 LocalColorScheme (ow.a) of PlayerOverlay.java, not a library: the real local,
// read through yz.j as an mw.
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public final class ow {
    public static final LocalRef a = new LocalRef(ColorSchemeKt.getLocalColorScheme(), scheme -> new mw((ColorScheme) scheme));
}
