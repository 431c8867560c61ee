// Compile-only stand-in for an R8-renamed library internal (a Compose node interface); nothing the app runs reaches it.
package unnamed;

public interface q00 {
}
