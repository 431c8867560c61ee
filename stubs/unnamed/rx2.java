// Compile-only stand-in for an R8-renamed library internal (Guava Sets.SetView of a union); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class rx2 {
    public rx2(java.util.Set set1, q51 set2) { throw new UnsupportedOperationException(); }
}
