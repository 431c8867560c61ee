// Compile-only stand-in for an R8-renamed library internal (an androidx.collection container); nothing the app runs reaches it.
package unnamed;

public class Store {
    public Store() { throw new UnsupportedOperationException(); }

    public Store(int capacity) { throw new UnsupportedOperationException(); }
}
