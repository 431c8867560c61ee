// Compile-only stand-in for an R8-renamed library internal (androidx.lifecycle LifecycleOwner); nothing the app runs reaches it.
package unnamed;

public interface ok1 {
}
