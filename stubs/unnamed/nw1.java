// Compile-only stand-in for an R8-renamed library internal (Compose MovableContentState); nothing the app runs reaches it.
package unnamed;

public class nw1 {
    public y03 a;
}
