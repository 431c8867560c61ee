// Stand-in for an R8-renamed Compose name, not a library: the key-hash update of the real inlined Layout.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Sets a node's composite key hash, then runs the node check. */
public final class CommonHelpers {
    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer node, Function1 check) {
        UiUtils.setKeyHashIfChanged(composer, hash, setter);
        UiUtils.runNodeCheck(node, check);
    }
}
