// Compile-only stand-in for an R8-renamed library internal (an unidentified pool); nothing the app runs reaches it.
package unnamed;

public class ObjectPool {
    public ObjectPool(int capacity) { throw new UnsupportedOperationException(); }
}
