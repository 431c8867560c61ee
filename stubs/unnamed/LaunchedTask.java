// Compile-only stand-in for an R8-renamed library internal (a suspend block of the phone catalogue); nothing the app runs reaches it.
package unnamed;

public final class LaunchedTask implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public LaunchedTask(ContentRepository repository, lz1 first, lz1 second, Object completion, int kind) { throw new UnsupportedOperationException(); }
    public Object invoke(Object scope, Object continuation) { throw new UnsupportedOperationException(); }
}
