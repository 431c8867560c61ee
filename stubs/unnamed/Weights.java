// Stand-in for an R8-renamed Compose name, not a library: RowScope/ColumnScope weight, handed on to the real foundation-layout.
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Layout weight of a row or column child (both scopes make the same element). */
public final class Weights {
    public static Modifier weight(float weight) {
        return weight(weight, true);
    }

    public static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
