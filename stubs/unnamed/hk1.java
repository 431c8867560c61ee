// Compile-only stand-in for an R8-renamed library internal (androidx.lifecycle Lifecycle.Event); nothing the app runs reaches it.
package unnamed;

public enum hk1 {
    ON_START, ON_STOP
}
