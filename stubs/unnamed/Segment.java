// Compile-only stand-in for an R8-renamed library internal (a Compose foundation text segment); nothing the app runs reaches it.
package unnamed;

public final class Segment {
    public int start;
    public Integer line;
    public Segment(int start, Object middle, Integer line) { throw new UnsupportedOperationException(); }
}
