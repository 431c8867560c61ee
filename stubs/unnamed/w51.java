// Compile-only stand-in for an R8-renamed library internal (Compose TextUnit helpers: N sp, U lerp, W pack); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public final class w51 {
    public static long N(int value) { throw new UnsupportedOperationException(); }

    public static float U(float start, float stop, float fraction) { throw new UnsupportedOperationException(); }

    public static long W(float value, long unitBits) { throw new UnsupportedOperationException(); }
}
