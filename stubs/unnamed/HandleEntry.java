// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines AwaitAll's handle node); nothing the app runs reaches it.
package unnamed;

public class HandleEntry {
    public kotlinx.coroutines.DisposableHandle disposable;
}
