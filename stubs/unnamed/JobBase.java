// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines JobSupport); nothing the app runs reaches it.
package unnamed;

public abstract class JobBase {
    public static long PARENT_HANDLE_OFFSET;

    public JobBase(boolean active) { throw new UnsupportedOperationException(); }

    public void initParentJob(ParentJob parent) { throw new UnsupportedOperationException(); }

    public boolean handlesException() { throw new UnsupportedOperationException(); }

    public boolean onCancelComplete() { throw new UnsupportedOperationException(); }
}
