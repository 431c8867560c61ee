package unnamed;

/**
 * Text helpers for the TV rows.
 */
public final class TextHelpers {
    public static CharSequence trimWhitespace(CharSequence text) {
        return text.toString().trim();
    }
}
