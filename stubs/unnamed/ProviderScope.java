// Compile-only stand-in for an R8-renamed library internal (Compose PersistentCompositionLocalMap as ValueHolder reads it); nothing the app runs reaches it (LazyValueAdapter.java).
package unnamed;

public interface ProviderScope {
}
