// Compile-only stand-in for an R8-renamed library internal (kotlinx.serialization SerialKind, merged with kotlin.ranges until); nothing the app runs reaches it (PlayerUiHelpers.java).
package unnamed;

public class u81 {
    public static Iterable X(int from, int until) { throw new UnsupportedOperationException(); }
}
