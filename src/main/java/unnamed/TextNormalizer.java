package unnamed;

import java.util.Locale;

/**
 * Text for TV rows: formatting with Latin digits, and Arabic-Indic digits turned to Latin ones.
 */
public final class TextNormalizer {
    public static String format(String pattern, Object... args) {
        return String.format(Locale.US, pattern, args);
    }

    public static String normalize(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            } else if (c >= '\u06F0' && c <= '\u06F9') {
                c = (char) ('0' + (c - '\u06F0'));
            }
            out.append(c);
        }
        return out.toString().trim();
    }
}
