// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for an unidentified library context singleton (ContextSupplier).
package unnamed;

public class SingletonCache {
    public static CacheLock lock;
    public static SingletonCache instance;

    public SingletonCache(android.content.Context context, java.util.HashMap map) { throw new UnsupportedOperationException(); }
}
