/* Stand-in for the R8-renamed kotlin.text.StringsKt helpers startsWith and replace. */
package unnamed;

public final class StringsUtilKt {
    private StringsUtilKt() {
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static String replace(String s, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(s, oldValue, newValue, false);
    }
}
