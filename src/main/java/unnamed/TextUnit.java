/*
 * Wraps a long that packs a float in its low 32 bits and a unit index in bits 32-39. The index
 * selects one of three UnitType entries, and that entry's type decides whether format prints
 * Unspecified, an sp value or an em value.
 */
package unnamed;

public final class TextUnit {
    public static final UnitType[] unitTypes = new UnitType[3];
    public final long packedValue;

    public static final long Unspecified = PlayerUiHelpers.packWithUnit(Float.NaN, 0L);

    static {
        unitTypes[0] = new UnitType(0L);
        unitTypes[1] = new UnitType(4294967296L);
        unitTypes[2] = new UnitType(8589934592L);
    }

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equalsRaw(long a, long b) {
        return a == b;
    }

    // Extracts the unit type bits from the packed TextUnit value.
    public static final long getTypeBits(long packed) {
        // The mask allows indexes 0-255, but only 0-2 exist, so higher ones throw
        // ArrayIndexOutOfBoundsException; packed 0x141800000 yields index 1.
        int index = (int) ((packed & 0xFF00000000L) >>> 32);
        return unitTypes[index].type;
    }

    // Extracts the float scalar value from the packed TextUnit (low 32 bits).
    public static final float getFloatValue(long packed) {
        // In that example the low bits 0x41800000 give 16.0, formatted as "16.0.sp" when the
        // index-1 entry's type is 1<<32.
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static String format(long packed) {
        long typeBits = getTypeBits(packed);
        if (UnitType.isEqual(typeBits, 0L)) return "Unspecified";
        if (!UnitType.isEqual(typeBits, 4294967296L)) {
            return UnitType.isEqual(typeBits, 8589934592L)
                    ? getFloatValue(packed) + ".em"
                    : "Invalid";
        }
        return getFloatValue(packed) + ".sp";
    }

    @Override
    public final boolean equals(Object other) {
        // Compares raw bits, so NaN values with equal bits match, which keeps equals consistent
        // with hashCode.
        return (other instanceof TextUnit) && equalsRaw(packedValue, ((TextUnit) other).packedValue);
    }

    @Override
    public final int hashCode() {
        long v = packedValue;
        return Long.hashCode(v);
    }

    @Override
    public final String toString() {
        return format(packedValue);
    }
}
