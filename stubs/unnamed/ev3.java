// Stand-in for the R8-renamed Compose ZIndexElement (ev3) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;

public final class ev3 extends qv1 {
    public ev3(float zIndex) {
        super(ZIndexModifierKt.zIndex(Modifier.Companion, zIndex));
    }
}
