// Compile-only stand-in for an R8-renamed library internal (a kotlin coroutine continuation); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public interface f30 {
    r40 getContext();
}
