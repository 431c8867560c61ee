// Stand-in for an R8-renamed Compose name, not a library: rememberComposableLambda of the real runtime.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Remembered composable lambdas. */
public final class Lambdas {
    public static ComposableLambda composable(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** Compile-only: an empty semantics block for the PositionedContent copy. */
    public static final UnaryCallback emptySemantics = null;
}
