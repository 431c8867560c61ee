// Stand-in for the R8-renamed Compose HorizontalAlignElement (b11) of PlayerOverlay.java, not a library: the real
// ColumnScope.align.
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** Modifier.align(horizontal) of a column child. */
public final class b11 extends qv1 {
    public b11(gl alignment) {
        super(ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment.a));
    }
}
