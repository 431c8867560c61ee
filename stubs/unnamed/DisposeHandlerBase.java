// Compile-only stand-in for an R8-renamed library internal (a kotlinx.coroutines disposable handle); nothing the app runs reaches it.
package unnamed;

public abstract class DisposeHandlerBase {
    public abstract void dispose();
}
