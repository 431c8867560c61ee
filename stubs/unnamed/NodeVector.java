// Compile-only stand-in for an R8-renamed library internal (Compose MutableVector); nothing the app runs reaches it.
package unnamed;

public class NodeVector {
    public Object[] content;
    public int size;
}
