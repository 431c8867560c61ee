// Compile-only stand-in for an R8-renamed library internal (kotlin collections first()); nothing the app runs reaches it.
package unnamed;

public final class CollectionUtils {
    public static Object first(java.util.List list) { throw new UnsupportedOperationException(); }
}
