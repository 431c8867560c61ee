// Compile-only stand-in for an R8-renamed library internal (kotlin Unit as R8 renamed it); nothing the app runs reaches it.
package unnamed;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
}
