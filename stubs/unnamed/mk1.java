// Compile-only stand-in for an R8-renamed library internal (androidx.lifecycle LifecycleEventObserver); nothing the app runs reaches it.
package unnamed;

public interface mk1 {
    void B(ok1 owner, hk1 event);
}
