// Stand-in for R8-minified kotlin.text.StringsKt (b53.p0 = isBlank); hands on to the real one.
package unnamed;

import kotlin.text.StringsKt;

public final class b53 {
    /** trim (PlayerUiHelpers.java live TV search). */
    public static CharSequence E0(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** contains(other, ignoreCase). */
    public static boolean f0(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean p0(String text) {
        return StringsKt.isBlank(text);
    }
}
