// Compile-only stand-in for an R8-renamed library internal (kotlin Function); nothing the app runs reaches it.
package unnamed;

public interface FunctionRef {
}
