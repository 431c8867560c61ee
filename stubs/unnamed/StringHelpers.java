// Stand-in for R8-renamed library internals (kotlin stdlib string helpers): appendWithSuffix is compile-only (nothing the
// app runs reaches it); isBlankText and containsChar hand on to the real kotlin.text functions.
package unnamed;

import kotlin.text.StringsKt;

public final class StringHelpers {
    public static String appendWithSuffix(StringBuilder builder, float value, char suffix) { throw new UnsupportedOperationException(); }

    public static boolean isBlankText(CharSequence text) { return StringsKt.isBlank(text); }

    public static boolean containsChar(CharSequence text, char c) { return StringsKt.contains(text, c, false); }
}
