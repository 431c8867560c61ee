// Stand-in for an R8-renamed library internal (Compose TextUnit helper N sp, and the Pause and SkipNext icons K and L);
// TextStyles.java and PlayerOverlay.java call it.
package unnamed;

public final class w51 {
    /** value.sp as a packed TextUnit (unit Sp in the high 32 bits, the float bits in the low). */
    public static long N(int value) {
        return (1L << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    public static y41 K() {
        return new y41(androidx.compose.material.icons.filled.PauseKt.getPause(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    public static y41 L() {
        return new y41(androidx.compose.material.icons.filled.SkipNextKt.getSkipNext(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
