// Stand-in for an R8-renamed library helper (media3 Assertions.checkArgument); it checks as the original does.
package unnamed;

public final class MathUtil {
    public static void checkArgument(String message, boolean expression) { if (!expression) throw new IllegalArgumentException(message); }
}
