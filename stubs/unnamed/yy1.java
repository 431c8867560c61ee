// Compile-only stand-in for an R8-renamed library internal (androidx.collection MutableObjectList); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class yy1 {
    public Object[] a;
    public int b;
    public wy1 c;

    public void a(Object element) { throw new UnsupportedOperationException(); }

    public boolean h() { throw new UnsupportedOperationException(); }

    public Object k(int index) { throw new UnsupportedOperationException(); }
}
