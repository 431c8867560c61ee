// Compile-only stand-in for an R8-renamed library internal (a kotlinx.coroutines semaphore); nothing the app runs reaches it.
package unnamed;

public final class PermitHolder {
    public Object state;
}
