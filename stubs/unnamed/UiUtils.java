// Stand-in for an R8-renamed Compose name, not a library: Updater.set of the real runtime, plus an app helper.
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Node updates of the inlined layouts, and the numbers and lock icon of the detail screen. */
public final class UiUtils {
    /** Updater.set: applies value to the current node when it is new or changed. */
    public static void setNodeValue(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void setKeyHashIfChanged(Composer composer, int hash, Function2 setter) {
        setNodeValue(composer, setter, hash);
    }

    /** Runs check on the current node. */
    public static void runNodeCheck(Composer composer, Function1 check) {
        composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> check.invoke(node));
    }

    /** Numbers from the server in the digits of the current locale. */
    public static String displayText(String text) {
        return AppStyleKt.localizedDigits(text != null ? text : "");
    }
}
