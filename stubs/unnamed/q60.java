// Compile-only stand-in for an R8-renamed library internal (a state type); nothing the app runs reaches it.
package unnamed;

public interface q60 {
}
