/*
 * Immutable pair that keeps a kt0 value and an lh0 value together.
 */
package unnamed;

public final class ViewportPair {

    public final kt0 first;

    public final lh0 second;

    public ViewportPair(kt0 first, lh0 second) {
        this.first = first;
        this.second = second;
    }
}
