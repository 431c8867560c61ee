// Compile-only stand-in for an R8-renamed library internal (Compose Path); nothing the app runs reaches it.
package unnamed;

public interface PathData {
}
