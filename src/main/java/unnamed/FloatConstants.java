/*
 * Holds a single integer constant, Zero, set to 0.
 */
package unnamed;

public abstract class FloatConstants {
    public static final int Zero;

    static {
        Zero = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
