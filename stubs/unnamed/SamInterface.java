// Compile-only stand-in for an R8-renamed library internal (a SAM interface); nothing the app runs reaches it.
package unnamed;

public interface SamInterface {
}
