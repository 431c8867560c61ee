// Stand-in for R8-renamed library helpers (media3 Assertions.checkArgument, kotlin roundToInt); they work as the originals do.
package unnamed;

public final class MathUtil {
    public static void checkArgument(String message, boolean expression) { if (!expression) throw new IllegalArgumentException(message); }
    public static int roundToInt(float value) { return Math.round(value); }
}
