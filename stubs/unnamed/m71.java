// Stand-in for R8-renamed names of PlayerUiHelpers.java (m71), not a library: movableContentOf of the real runtime;
// v is the app's favourite icon.
package unnamed;

import androidx.compose.runtime.MovableContentKt;
import kotlin.jvm.functions.Function3;

public final class m71 {
    /** ScrollableDefaults.flingBehavior (PlayerUiHelpers.java lazy-list copies); compile-only, nothing the app runs reaches it. */
    public static y80 o(yz composer) {
        throw new UnsupportedOperationException();
    }

    /** movableContentOf over a composable lambda with one parameter. */
    public static ty F(Object content) {
        return new ty(MovableContentKt.movableContentOf((Function3) content));
    }

    public static y41 v() {
        return LiveTvUi.favoriteIcon();
    }
}
