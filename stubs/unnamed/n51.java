// Compile-only stand-in for an R8-renamed library internal (Guava ImmutableList); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class n51 {
    public static java.util.List n(Object element) { throw new UnsupportedOperationException(); }
}
