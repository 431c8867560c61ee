// Compile-only stand-in for an R8-renamed library internal (R8-merged: Compose OperationArgs and a media3 long queue); nothing the app runs reaches it.
package unnamed;

public class vu {
    public int b, c, d;
    public long[] e;

    public vu(int capacity) { throw new UnsupportedOperationException(); }

    public Object e(int index) { throw new UnsupportedOperationException(); }
}
