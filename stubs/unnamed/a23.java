// Compile-only stand-in for an R8-renamed library internal (OkHttp SocketAdapter); nothing the app runs reaches it.
package unnamed;

public interface a23 {
    default boolean c() { throw new UnsupportedOperationException(); }

    default boolean b(javax.net.ssl.SSLSocket socket) { throw new UnsupportedOperationException(); }

    default void d(javax.net.ssl.SSLSocket socket, String hostname, java.util.List protocols) { throw new UnsupportedOperationException(); }

    default String a(javax.net.ssl.SSLSocket socket) { throw new UnsupportedOperationException(); }
}
