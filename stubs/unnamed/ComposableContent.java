// Stand-in for the R8-renamed Compose runtime ComposableLambdaImpl(key, block, tracked): a composable lambda as the
// compiled code calls it, (composer, changed). It hands each call on to its block.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2<Composer, Integer, Unit> {
    public final Object block;

    public ComposableContent(int key, Object block, boolean tracked) {
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changed) {
        ((Function2<Object, Object, Object>) block).invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
