// Compile-only stand-in for an R8-renamed library internal (Compose ObserverModifierNode); nothing the app runs reaches it.
package unnamed;

public interface u22 {
    void I();
}
