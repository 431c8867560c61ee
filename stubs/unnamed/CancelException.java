// Compile-only stand-in for an R8-renamed library internal (a cancellation exception); nothing the app runs reaches it.
package unnamed;

public class CancelException extends RuntimeException {
}
