// Compile-only stand-in for an R8-renamed library internal (kotlin CoroutineSingletons); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public enum b50 {
    COROUTINE_SUSPENDED
}
