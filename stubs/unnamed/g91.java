// Compile-only stand-in for an R8-renamed library internal (an entry of that array, keyed by a); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class g91 {
    public int a;
}
