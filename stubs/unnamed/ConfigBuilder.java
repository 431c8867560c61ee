// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for an unidentified library configuration builder (ContextSupplier).
package unnamed;

public class ConfigBuilder {
    public ObjectPool pool;
    public boolean enabled;
}
