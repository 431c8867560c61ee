/*
 * Result of a font load: either a Typeface with fetchStrategy 0, or no Typeface with the given
 * fetchStrategy value.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadResult {

    public final Typeface typeface;
    public final int fetchStrategy;

    public FontLoadResult(Typeface typeface) {
        this.typeface = typeface;
        this.fetchStrategy = 0;
    }

    public FontLoadResult(int fetchStrategy) {
        this.typeface = null;
        this.fetchStrategy = fetchStrategy;
    }
}
