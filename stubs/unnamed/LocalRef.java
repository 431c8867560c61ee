// Stand-in helper for the R8-renamed composition locals of PlayerUiHelpers.java, not a library: reads a real
// CompositionLocal and gives the value in the type the code casts to (the same wrapper while the value stays).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function1;

/** A composition local read through yz.j. */
public final class LocalRef {
    private final CompositionLocal local;
    private final Function1 wrap;
    private Object lastValue;
    private Object lastWrapped;

    public LocalRef(CompositionLocal local, Function1 wrap) {
        this.local = local;
        this.wrap = wrap;
    }

    public synchronized Object read(Composer composer) {
        Object value = composer.consume(local);
        if (value != lastValue || lastWrapped == null) {
            lastValue = value;
            lastWrapped = wrap.invoke(value);
        }
        return lastWrapped;
    }
}
