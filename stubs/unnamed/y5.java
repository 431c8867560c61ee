// Compile-only stand-in for an R8-renamed library internal (OkHttp AndroidCertificateChainCleaner); nothing the app runs reaches it.
package unnamed;

public class y5 extends nr1 {
    public y5(javax.net.ssl.X509TrustManager trustManager, android.net.http.X509TrustManagerExtensions extensions) { throw new UnsupportedOperationException(); }
}
