// Compile-only stand-in for an R8-renamed library internal (a Compose foundation text cursor layout); nothing the app runs reaches it.
package unnamed;

public final class CursorLayout {
    public int position;
    public int offsetOf(Marker marker) { throw new UnsupportedOperationException(); }
    public void seek(int delta) { throw new UnsupportedOperationException(); }
}
