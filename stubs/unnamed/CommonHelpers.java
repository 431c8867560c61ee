// Stand-in for an R8-renamed Compose name, not a library: the key-hash update of the real inlined Layout, and
// the start of a PathBuilder.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Sets a node's composite key hash, then runs the node check. */
public final class CommonHelpers {
    /** PathBuilder().moveTo(x, y) of the icon builders. */
    public static PathBuilder pathStartingAt(float x, float y) {
        return new PathBuilder().moveTo(x, y);
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer node, Function1 check) {
        UiUtils.setKeyHashIfChanged(composer, hash, setter);
        UiUtils.runNodeCheck(node, check);
    }
}
