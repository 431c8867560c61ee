/*
 * Provides a one-argument function that applies a fixed index to a pr0 argument, calling S0 or L0
 * on it depending on kind.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class IndexedLookup extends Lambda<Object> implements wu0 {
    public final int kind;
    public final int index;

    public IndexedLookup(int index, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of invoke.
        super(1);
        this.kind = kind;
        this.index = index;
    }

    @Override // unnamed.wu0
    public final Object invoke(Object obj) {
        int kind = this.kind;
        int index = this.index;
        // Kinds 0 to 3 all call S0, and any other kind, including a negative one, calls L0.
        switch (kind) {
            case 0:
                return ((pr0) obj).S0(index);
            case 1:
                return ((pr0) obj).S0(index);
            case 2:
                return ((pr0) obj).S0(index);
            case 3:
                return ((pr0) obj).S0(index);
            default:
                return ((pr0) obj).L0(index);
        }
    }
}
