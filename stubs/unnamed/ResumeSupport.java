// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines DispatchedContinuationKt); nothing the app runs reaches it.
package unnamed;

public final class ResumeSupport {
    public static void resume(kotlin.coroutines.Continuation continuation, Object value) { throw new UnsupportedOperationException(); }
}
