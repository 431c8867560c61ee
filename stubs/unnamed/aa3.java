// Compile-only stand-in for an R8-renamed library internal (Compose foundation context-menu separator); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class aa3 extends o93 {
    public static aa3 b;
}
