// Compile-only stand-in for an R8-renamed library internal (Guava Sets.FilteredSet); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class sx2 extends java.util.AbstractSet<Object> {
    public Object k;
    public vg2 l;

    public sx2(java.util.Set unfiltered, vg2 predicate) { throw new UnsupportedOperationException(); }

    public java.util.Iterator<Object> iterator() { throw new UnsupportedOperationException(); }

    public int size() { throw new UnsupportedOperationException(); }
}
