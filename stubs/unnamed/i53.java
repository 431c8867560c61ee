/* Stands in for R8's merged kotlin.text helpers i53 (renamed); e0 is String.toLongOrNull()
 * (JsonLiteralSerializer, B-data §2.5). */
package unnamed;

public final class i53 {
    public static Long e0(String s) {
        return kotlin.text.StringsKt.toLongOrNull(s);
    }
}
