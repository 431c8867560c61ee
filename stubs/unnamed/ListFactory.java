// Compile-only stand-in for an R8-renamed library internal (kotlin listOf); nothing the app runs reaches it.
package unnamed;

public final class ListFactory {
    public static java.util.List single(Object element) { throw new UnsupportedOperationException(); }
}
