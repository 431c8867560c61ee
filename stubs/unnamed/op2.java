// Compile-only stand-in for an R8-renamed library internal (kotlin RingBuffer); nothing the app runs reaches it.
package unnamed;

public class op2 {
    public int l, m, n;
    public Object[] k;
}
