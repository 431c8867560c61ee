// Stand-in for the R8-renamed Compose Color(Int) as ValueFactory.java calls it; hands on to the real androidx.compose.ui.graphics.ColorKt.
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class PlayerUiKt {
    /** The packed Compose colour of an ARGB int. */
    public static long colorFromInt(int argb) {
        return ColorKt.Color(argb);
    }
}
