// Stand-in for R8-renamed library internals (kotlin stdlib string helpers): appendWithSuffix is compile-only (nothing the
// app runs reaches it); containsChar hands on to the real kotlin.text function.
package unnamed;

import kotlin.text.StringsKt;

public final class StringHelpers {
    public static String appendWithSuffix(StringBuilder builder, float value, char suffix) { throw new UnsupportedOperationException(); }

    public static boolean containsChar(CharSequence text, char c) { return StringsKt.contains(text, c, false); }
}
