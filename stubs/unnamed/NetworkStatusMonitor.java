// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for an unidentified library network-state singleton (ContextSupplier).
package unnamed;

public class NetworkStatusMonitor {
    public NetworkStatusMonitor(android.content.Context context) { throw new UnsupportedOperationException(); }
}
