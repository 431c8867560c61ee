// Compile-only stand-in for an R8-renamed library internal (kotlinx.coroutines FlowKt); nothing the app runs reaches it.
package unnamed;

public final class FlowCalls {
    public static Object execute(FlowSource flow, kotlin.coroutines.Continuation continuation) { throw new UnsupportedOperationException(); }
}
