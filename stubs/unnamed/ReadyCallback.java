// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for the callback LayoutReadyListener runs once (a kotlin Function0 as R8 renamed it).
package unnamed;

public interface ReadyCallback {
    void onReady();
}
