// Compile-only stand-in for an R8-renamed library internal (Compose TextUnitType helpers over UnitType: a equals, b toString); nothing the app runs reaches it (TextStyles.java).
package unnamed;

public final class jd3 {
    public static boolean a(UnitType x, UnitType y) { throw new UnsupportedOperationException(); }

    public static String b(UnitType type) { throw new UnsupportedOperationException(); }
}
