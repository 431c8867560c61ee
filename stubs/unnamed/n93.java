// Compile-only stand-in for an R8-renamed library internal (Compose foundation context-menu item collector); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public final class n93 {
    public yy1 a;
    public yy1 b;
}
