// Compile-only stand-in for an R8-renamed library internal (OkHttp CertificateChainCleaner); nothing the app runs reaches it.
package unnamed;

public abstract class nr1 {
}
