// Compile-only stand-in for an R8-renamed library internal (an unidentified factory); nothing the app runs reaches it.
package unnamed;

public interface ResourceFactory {
}
