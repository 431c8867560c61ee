// Compile-only stand-in for an R8-renamed library internal (kotlin ContinuationImpl); nothing the app runs reaches it.
package unnamed;

public abstract class ResumableFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResumableFrame(kotlin.coroutines.Continuation completion) { super(completion); }
}
