// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines YieldContext); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class dv3 {
    public static Object l;

    public dv3(Object key) { throw new UnsupportedOperationException(); }
}
