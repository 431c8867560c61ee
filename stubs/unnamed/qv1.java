// Stand-in for the R8-renamed Compose Modifier (qv1) of PlayerUiHelpers.java, not a library: a holder of the real Modifier.
package unnamed;

import androidx.compose.ui.Modifier;

/** A modifier chain as the compiled code passes it; m is the real one. */
public class qv1 {
    public final Modifier m;

    public qv1(Modifier m) {
        this.m = m;
    }

    /** then. */
    public qv1 e(qv1 other) {
        return new qv1(m.then(other.m));
    }

    public static Modifier of(qv1 modifier) {
        return modifier == null ? Modifier.Companion : modifier.m;
    }
}
