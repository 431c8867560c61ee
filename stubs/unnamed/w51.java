// Compile-only stand-in for an R8-renamed library internal (Compose TextUnit helpers: N sp, U lerp, W pack; and the runtime's
// updateChangedFlags h0); nothing the app runs reaches it (TextStyles.java, ScopedRenderer.java).
package unnamed;

public final class w51 {
    public static long N(int value) { throw new UnsupportedOperationException(); }

    public static float U(float start, float stop, float fraction) { throw new UnsupportedOperationException(); }

    public static long W(float value, long unitBits) { throw new UnsupportedOperationException(); }

    public static int h0(int flags) { throw new UnsupportedOperationException(); }
}
