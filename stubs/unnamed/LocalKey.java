// Compile-only stand-in for an R8-renamed library internal (Compose runtime ProvidableCompositionLocal); nothing the app runs reaches it.
package unnamed;

public final class LocalKey {
    public Object provides(Object value) { throw new UnsupportedOperationException(); }
}
