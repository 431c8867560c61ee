// Compile-only stand-in for an R8-renamed library internal (Compose SlotWriter); nothing the app runs reaches it.
package unnamed;

public class b13 {
    public int n, t, i, j;

    public int t(int group) { throw new UnsupportedOperationException(); }

    public void a(int amount) { throw new UnsupportedOperationException(); }

    public void Q() { throw new UnsupportedOperationException(); }

    public void d() { throw new UnsupportedOperationException(); }

    public void e(boolean normalClose) { throw new UnsupportedOperationException(); }

    public void j() { throw new UnsupportedOperationException(); }

    public void i() { throw new UnsupportedOperationException(); }
}
