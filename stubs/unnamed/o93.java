// Compile-only stand-in for an R8-renamed library internal (Compose foundation context-menu component); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class o93 {
}
