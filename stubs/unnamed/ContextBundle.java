// Compile-only stand-in for an R8-renamed library internal; nothing the app runs reaches it.
// Stands in for an unidentified library holder of a context and a cache map (ContextSupplier).
package unnamed;

public class ContextBundle {
    public Object context, cache;

    public ContextBundle(android.content.Context context, int kind) { throw new UnsupportedOperationException(); }
}
