// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines AbstractCoroutine); nothing the app runs reaches it.
package unnamed;

public abstract class CoroutineBase {
    public CoroutineBase(ParentContext context, boolean active) { throw new UnsupportedOperationException(); }

    public void onStart() { throw new UnsupportedOperationException(); }

    public void resumeWith(Object result) { throw new UnsupportedOperationException(); }
}
