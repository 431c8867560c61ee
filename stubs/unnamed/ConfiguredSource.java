// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for an unidentified library object built from a context and a ConfigBuilder (ContextSupplier).
package unnamed;

public class ConfiguredSource {
    public ConfiguredSource(android.content.Context context, ConfigBuilder config) { throw new UnsupportedOperationException(); }
}
