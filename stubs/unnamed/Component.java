// Compile-only stand-in for an R8-renamed library internal (unidentified component interface); nothing the app runs reaches it.
package unnamed;

public interface Component {
}
