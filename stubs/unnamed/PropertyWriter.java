// Compile-only stand-in for an R8-renamed library internal (Compose semantics property setter); nothing the app runs reaches it (ValueFactory.java).
package unnamed;

public final class PropertyWriter {
    public static void write(PropertyReceiver receiver, Object key) { throw new UnsupportedOperationException(); }
}
