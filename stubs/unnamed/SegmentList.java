// Compile-only stand-in for an R8-renamed library internal (a Compose foundation segment list); nothing the app runs reaches it.
package unnamed;

public final class SegmentList {
    public SegmentList(java.util.List segments) { throw new UnsupportedOperationException(); }
}
