// Compile-only stand-in for an R8-renamed library internal (kotlin AbstractIterator); nothing the app runs reaches it.
package unnamed;

public abstract class h0 {
    public int k;
    public Object l;

    public abstract void a();
}
