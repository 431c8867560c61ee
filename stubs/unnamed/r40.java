// Compile-only stand-in for an R8-renamed library internal (kotlin CoroutineContext); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public interface r40 {
    r40 x(Object element);
}
