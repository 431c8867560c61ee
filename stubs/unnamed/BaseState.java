// Compile-only stand-in for an R8-renamed library internal (a state record base); nothing the app runs reaches it.
package unnamed;

public abstract class BaseState {
}
