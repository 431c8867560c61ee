// Compile-only stand-in for an R8-renamed library internal (OkHttp Android10SocketAdapter); nothing the app runs reaches it.
package unnamed;

public class p5 implements a23 {
    public p5() { throw new UnsupportedOperationException(); }
}
