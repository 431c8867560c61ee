// Stand-in for an R8-renamed library name: kotlin Unit, handed on to the real one.
package unnamed;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
