// Compile-only stand-in for an R8-renamed library internal (an unidentified holder); nothing the app runs reaches it.
package unnamed;

public class hs2 {
    public boolean h;
}
