// Stand-in for the R8-renamed Compose node setter type (kc) of PlayerUiHelpers.java, not a library: a holder of the real function.
package unnamed;

import kotlin.jvm.functions.Function2;

/** A node setter of ComposeUiNode. */
public final class kc {
    public final Function2 f;

    public kc(Function2 f) {
        this.f = f;
    }
}
