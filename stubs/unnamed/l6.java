// Stand-in for the R8-renamed Compose node check type (l6) of PlayerUiHelpers.java, not a library: a holder of the real function.
package unnamed;

import kotlin.jvm.functions.Function1;

/** A node check of ComposeUiNode. */
public final class l6 {
    public final Function1 f;

    public l6(Function1 f) {
        this.f = f;
    }
}
