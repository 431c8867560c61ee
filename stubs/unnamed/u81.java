// Compile-only stand-in for an R8-renamed library internal (kotlinx.serialization SerialKind, merged with kotlin.ranges until); nothing the app runs reaches it (PlayerUiHelpers.java).
// d caches PlayerOverlay.java's VolumeUp icon.
package unnamed;

public class u81 {
    public static y41 d;

    public static Iterable X(int from, int until) { throw new UnsupportedOperationException(); }
}
