// Stand-in for the R8-renamed Compose FontWeight (at0) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** q SemiBold, r Medium. */
public final class at0 {
    public static final at0 q = new at0(FontWeight.Companion.getSemiBold());
    public static final at0 r = new at0(FontWeight.Companion.getMedium());
    public final FontWeight w;

    public at0(FontWeight w) {
        this.w = w;
    }
}
