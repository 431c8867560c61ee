/* Stand-in for kotlin.Pair (final, so it cannot be subclassed): a key and a value, handed on as a real Pair. */
package unnamed;

import kotlin.Pair;

public final class StringEntry<A, B> {
    public final Pair<A, B> pair;

    public StringEntry(A first, B second) {
        this.pair = new Pair<>(first, second);
    }
}
