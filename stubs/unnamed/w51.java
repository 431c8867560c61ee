// Compile-only stand-in for an R8-renamed library internal (Compose TextUnit helpers: N sp, U lerp, W pack; and the runtime's
// updateChangedFlags h0); nothing the app runs reaches it (TextStyles.java, ScopedRenderer.java). N (sp), K (Pause icon) and
// L (SkipNext icon) are real for PlayerOverlay.java.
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

    public static float U(float start, float stop, float fraction) { throw new UnsupportedOperationException(); }

    public static long W(float value, long unitBits) { throw new UnsupportedOperationException(); }

    public static int h0(int flags) { throw new UnsupportedOperationException(); }
}
