// Compile-only stand-in for an R8-renamed library internal (an unreachable-code error); nothing the app runs reaches it.
package unnamed;

public class UnreachableCodeException extends RuntimeException {
}
