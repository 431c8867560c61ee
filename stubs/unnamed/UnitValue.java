// Stand-in for an R8-renamed library name: kotlin Unit (the one value a function with no result returns).
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
