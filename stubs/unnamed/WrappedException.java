// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines DispatchException); nothing the app runs reaches it.
package unnamed;

public class WrappedException extends RuntimeException {
    public Throwable cause;
}
