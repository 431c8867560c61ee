// Compile-only stand-in for an R8-renamed library internal (OkHttp Platform); nothing the app runs reaches it.
package unnamed;

public abstract class mb2 {
    public nr1 b(javax.net.ssl.X509TrustManager trustManager) { throw new UnsupportedOperationException(); }

    public Object c(javax.net.ssl.X509TrustManager trustManager) { throw new UnsupportedOperationException(); }

    public void d(javax.net.ssl.SSLSocket socket, String hostname, java.util.List protocols) throws java.io.IOException, NoSuchMethodException { throw new UnsupportedOperationException(); }

    public String f(javax.net.ssl.SSLSocket socket) throws NoSuchMethodException { throw new UnsupportedOperationException(); }

    public boolean h(String hostname) { throw new UnsupportedOperationException(); }
}
