// Compile-only stand-in for an R8-renamed library internal (OkHttp DeferredSocketAdapter); nothing the app runs reaches it.
package unnamed;

public class ob0 implements a23 {
    public ob0(Object factory) { throw new UnsupportedOperationException(); }
}
