// Stand-in for the R8-renamed Compose node factory type (t00) of PlayerUiHelpers.java, not a library: a holder of the real function.
package unnamed;

import kotlin.jvm.functions.Function0;

/** A node factory of ComposeUiNode. */
public final class t00 {
    public final Function0 f;

    public t00(Function0 f) {
        this.f = f;
    }
}
