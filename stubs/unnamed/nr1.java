// Compile-only stand-in for an R8-renamed library internal (OkHttp CertificateChainCleaner); nothing the app runs reaches it.
package unnamed;

public abstract class nr1 {
    /** media3 Log.w, for the MetadataUtil copy in PlayerUiHelpers.java. */
    public static void Z(String tag, String message) {
        android.util.Log.w(tag, message);
    }

}
