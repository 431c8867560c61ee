// Compile-only stand-in for an R8-renamed library internal (a Compose foundation selection state); nothing the app runs reaches it.
package unnamed;

public interface SelectionState {
    int currentIndex();
}
