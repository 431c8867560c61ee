// Compile-only stand-in for an R8-renamed library internal (Coil ImageLoader); nothing the app runs reaches it.
package unnamed;

public class KeyExtra {
}
