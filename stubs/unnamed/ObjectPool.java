// Stand-in for an R8-renamed library internal (an unidentified pool configuration); it only keeps its capacity.
package unnamed;

public class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) { this.capacity = capacity; }
}
