// Compile-only stand-in for an R8-renamed library internal (a cancellable future); nothing the app runs reaches it.
package unnamed;

public interface CancellableTask {
    void cancel();
}
