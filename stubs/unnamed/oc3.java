// Compile-only stand-in for an R8-renamed library internal (Compose ui text shared layout state); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class oc3 {
    public static ThreadLocal a;
}
