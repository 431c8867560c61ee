// Compile-only stand-in for an R8-renamed library internal (Compose ui PointerInputChange); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class se2 {
    public int i;
}
