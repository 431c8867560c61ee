// Compile-only stand-in for an R8-renamed library internal (Compose LayoutDirection); nothing the app runs reaches it.
package unnamed;

public class ud1 {
}
