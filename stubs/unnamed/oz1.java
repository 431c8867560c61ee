// Compile-only stand-in for an R8-renamed library internal (androidx.collection SparseArrayCompat-like keyed array); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class oz1 {
    public int m;
    public Object[] k;
}
