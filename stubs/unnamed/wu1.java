// Compile-only stand-in for an R8-renamed library internal (media3 Metadata); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class wu1 {
    public vu1[] k;
}
