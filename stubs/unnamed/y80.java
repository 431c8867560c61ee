// Stand-in for the R8-renamed Compose FlingBehavior (y80) of PlayerUiHelpers.java, not a library: a holder of the real one.
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;

public final class y80 {
    public final FlingBehavior f;

    public y80(FlingBehavior f) {
        this.f = f;
    }
}
