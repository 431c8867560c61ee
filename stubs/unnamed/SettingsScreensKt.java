/* Stand-in for the R8-renamed kotlin.LazyKt.lazy(LazyThreadSafetyMode, Function0), which R8 filed under the
 * name of a UI file. */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class SettingsScreensKt {
    private SettingsScreensKt() {
    }

    public static <T> Lazy<T> createAnimationSpec(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
