// Compile-only stand-in for an R8-renamed library internal (material3 track indicator draw block); nothing the app runs reaches it.
package unnamed;

public final class TrackEffect {
    public TrackEffect(int cap, float gap, Callback progress, long trackColor, long color, Function1 stopIndicator) { throw new UnsupportedOperationException(); }
}
