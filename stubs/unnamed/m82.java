// Compile-only stand-in for an R8-renamed library internal (media3 ParsableByteArray); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class m82 {
    public byte[] a;
    public int b;

    public int g() { throw new UnsupportedOperationException(); }

    public void G(int bytes) { throw new UnsupportedOperationException(); }

    public void e(byte[] buffer, int offset, int length) { throw new UnsupportedOperationException(); }

    public int z() { throw new UnsupportedOperationException(); }

    public int t() { throw new UnsupportedOperationException(); }

    public int w() { throw new UnsupportedOperationException(); }

    public int x() { throw new UnsupportedOperationException(); }

    public String p(int length) { throw new UnsupportedOperationException(); }
}
