/* Stands in for R8's merged kotlin.text helpers i53 (renamed); X is String.equals(other, ignoreCase = true). */
package unnamed;

public final class i53 {
    public static boolean X(String a, String b) {
        return kotlin.text.StringsKt.equals(a, b, true);
    }
}
