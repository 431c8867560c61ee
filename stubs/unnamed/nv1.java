// Stand-in for the R8-renamed Compose Modifier companion (nv1) of PlayerUiHelpers.java, not a library: the empty modifier.
package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier, the empty chain (k). */
public final class nv1 extends qv1 {
    public static final nv1 k = new nv1();

    private nv1() {
        super(Modifier.Companion);
    }
}
