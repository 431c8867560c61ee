// Compile-only stand-in for an R8-renamed library internal (Compose runtime State); nothing the app runs reaches it.
package unnamed;

public interface ValueState {
    Object getValue();
}
