// Stand-in for the R8-renamed Compose CompositionLocalMap (z92) of PlayerUiHelpers.java, not a library: a holder of the real map, unwrapped by y61.G.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The current composition locals of a layout node. */
public final class z92 {
    public final CompositionLocalMap m;

    public z92(CompositionLocalMap m) {
        this.m = m;
    }
}
