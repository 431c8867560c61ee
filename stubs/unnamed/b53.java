// Stand-in for R8-minified kotlin.text.StringsKt (b53.E0 = trim, b53.f0 = contains); hands on to the real one.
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
}
