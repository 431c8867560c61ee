/* Stands in for kotlin.ULong (R8 reads its data field) and String.toULongOrNull() in JsonLiteralSerializer;
 * compile-only. */
package unnamed;

public final class UnsignedLongValue {
    public final long data;

    public UnsignedLongValue(long data) {
        this.data = data;
    }

    public static UnsignedLongValue parseUnsignedLong(String s) {
        throw new UnsupportedOperationException();
    }
}
