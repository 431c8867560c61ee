// Compile-only stand-in for an R8-renamed library internal (Compose runtime RememberObserver); nothing the app runs reaches it.
package unnamed;

public interface RememberCallbacks {
    void onRemembered();
    void onForgotten();
    void onAbandoned();
}
