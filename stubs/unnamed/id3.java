// Compile-only stand-in for an R8-renamed library internal (Compose TextUnit: a packed value, b type, c scalar); nothing the app runs reaches it (PlayerUiHelpers.java, TextStyles.java, ValueFactory.java).
package unnamed;

public final class id3 {
    public static UnitType[] b;
    public static long c;
    public final long a;

    public id3(long a) {
        this.a = a;
    }

    public static boolean a(long x, long y) { throw new UnsupportedOperationException(); }

    public static UnitType b(long packed) { throw new UnsupportedOperationException(); }

    public static float c(long packed) { throw new UnsupportedOperationException(); }
}
