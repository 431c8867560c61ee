// Stand-in for the R8-renamed Compose RecomposeScopeImpl (vk2) of PlayerUiHelpers.java, not a library: the restart
// block written to field d (or given to e) is registered once with the real scope, which runs it with a yz.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The scope endRestartGroup returns. */
public final class vk2 {
    /** The restart block: invoked with (yz, changed). */
    public Function2 d;

    public vk2(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            if (d != null) d.invoke(yz.of(composer), changed);
            return Unit.INSTANCE;
        });
    }

    public void e(Function2 block) {
        d = block;
    }
}
