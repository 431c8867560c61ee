// Compile-only stand-in for an R8-renamed library internal (a media3 frame timing entry); nothing the app runs reaches it.
package unnamed;

public class sp3 {
    public static sp3 d;
}
