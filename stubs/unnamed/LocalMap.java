// Compile-only stand-in for an R8-renamed library internal (Compose runtime CompositionLocalMap); nothing the app runs reaches it.
package unnamed;

public interface LocalMap {
}
