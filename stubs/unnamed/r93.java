// Compile-only stand-in for an R8-renamed library internal (the context-menu traversal key); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class r93 {
    public static Object a;
}
