/* Stand-in for the R8-renamed kotlin.text.StringsKt.toDoubleOrNull. */
package unnamed;

public final class StringNumbersKt {
    private StringNumbersKt() {
    }

    public static Double toDoubleOrNull(String s) {
        return kotlin.text.StringsKt.toDoubleOrNull(s);
    }
}
