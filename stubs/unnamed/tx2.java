// Compile-only stand-in for an R8-renamed library internal (Guava Sets.FilteredSortedSet); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class tx2 extends sx2 {
    public tx2(java.util.SortedSet unfiltered, vg2 predicate) {
        super(unfiltered, predicate);
    }
}
