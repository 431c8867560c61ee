// Compile-only stand-in for an R8-renamed library internal (media3 ExtractorsFactory); nothing the app runs reaches it.
package unnamed;

public interface Resettable {
    Strategy[] createStrategies();
}
