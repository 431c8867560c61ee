// Compile-only stand-in for an R8-renamed library internal (kotlin ContinuationImpl); nothing the app runs reaches it.
package unnamed;

public abstract class ContinuationFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationFrame(kotlin.coroutines.Continuation completion) { super(completion); }
}
