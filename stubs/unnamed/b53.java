// Stand-in for R8-minified kotlin.text.StringsKt (b53.p0 = isBlank); hands on to the real one.
package unnamed;

import kotlin.text.StringsKt;

public final class b53 {
    public static boolean p0(String text) {
        return StringsKt.isBlank(text);
    }
}
