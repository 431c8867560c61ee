// Compile-only stand-in for an R8-renamed library internal (kotlin ULong); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class lm3 {
    public final long a;

    public lm3(long a) {
        this.a = a;
    }

    /** Compile-only (ULong equals of TextStyles.java); nothing the app runs reaches it. */
    public static boolean a(long x, long y) { throw new UnsupportedOperationException(); }
}
