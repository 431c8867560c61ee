/* Stands in for kotlin.text's String.toDoubleOrNull(), R8-moved (JsonLiteralSerializer). */
package unnamed;

public final class DecimalParsing {
    public static Double parseDoubleOrNull(String s) {
        return kotlin.text.StringsKt.toDoubleOrNull(s);
    }
}
