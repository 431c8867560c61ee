// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines DispatchedContinuation); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class kd0 implements e30 {
    public t40 n;
    public Object p;
    public int m;

    public kotlin.coroutines.CoroutineContext getContext() { throw new UnsupportedOperationException(); }

    public void resumeWith(Object result) { throw new UnsupportedOperationException(); }
}
