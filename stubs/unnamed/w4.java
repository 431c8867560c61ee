// Compile-only stand-in for an R8-renamed library internal (an R8-merged Compose static holder); nothing the app runs reaches it.
package unnamed;

public class w4 {
    public static mp S;
}
