// Compile-only stand-in for an R8-renamed library internal (OkHttp BasicCertificateChainCleaner); nothing the app runs reaches it.
package unnamed;

public class mk extends nr1 {
    public mk(Object trustRootIndex) { throw new UnsupportedOperationException(); }
}
