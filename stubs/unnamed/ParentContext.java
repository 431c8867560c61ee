// Compile-only stand-in for an R8-renamed library internal (kotlin CoroutineContext); nothing the app runs reaches it.
package unnamed;

public interface ParentContext {
}
