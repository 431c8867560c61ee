/*
 * Immutable pair that keeps a kt0 value and a Dispatcher value together.
 */
package unnamed;

public final class ViewportPair {

    public final kt0 first;

    public final Dispatcher second;

    public ViewportPair(kt0 first, Dispatcher second) {
        this.first = first;
        this.second = second;
    }
}
