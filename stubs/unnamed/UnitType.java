// Compile-only stand-in for an R8-renamed library internal (Compose TextUnitType; id3.b holds them); nothing the app runs reaches it (TextUnit.java, ValueFactory.java).
package unnamed;

public final class UnitType {
    public final long type;
    public final long rawType;

    public UnitType(long type) {
        this.type = type;
        this.rawType = type;
    }

    public static boolean isEqual(long a, long b) { throw new UnsupportedOperationException(); }
}
