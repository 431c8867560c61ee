// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the lock object of SingletonCache (ContextSupplier).
package unnamed;

public class CacheLock {
}
