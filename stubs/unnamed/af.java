// Compile-only stand-in for an R8-renamed library internal (Compose Applier); nothing the app runs reaches it.
package unnamed;

public interface af {
    void o(kv0 block, Object value);
}
