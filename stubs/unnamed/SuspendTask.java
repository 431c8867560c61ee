// Compile-only stand-in for an R8-renamed library internal (a suspend function owner); nothing the app runs reaches it.
package unnamed;

public interface SuspendTask {
    Object execute(kotlin.coroutines.Continuation continuation);
}
