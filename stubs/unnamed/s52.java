// Compile-only stand-in for an R8-renamed library internal (Compose OperationErrorContext); nothing the app runs reaches it.
package unnamed;

public interface s52 {
}
