// Compile-only stand-in for an R8-renamed library internal (Compose runtime DisposableEffectResult); nothing the app runs reaches it.
package unnamed;

public final class DisposeHandle {
    public DisposeHandle(ListenerAction action, int mode) { throw new UnsupportedOperationException(); }
}
