// Compile-only stand-in for an R8-renamed library internal (a kotlinx.coroutines semaphore permit releaser); nothing the app runs reaches it.
package unnamed;

public interface Releaser {
    void release();
}
