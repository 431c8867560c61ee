// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines CoroutineDispatcher); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public abstract class t40 {
    public void h0(r40 context, Object block) { throw new UnsupportedOperationException(); }
}
