// Compile-only stand-in for an R8-renamed library internal (media3 a key/value metadata entry); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class rr1 implements vu1 {
    public String k;
}
