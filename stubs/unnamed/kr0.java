// Compile-only stand-in for an R8-renamed library internal (Compose FocusState); nothing the app runs reaches it.
package unnamed;

public interface kr0 {
    boolean b();
}
