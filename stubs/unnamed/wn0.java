// Stand-in for R8-minified Kotlin data-class hash helper (wn0): folds a boolean into a hash.
package unnamed;

public final class wn0 {
    /** Log.w of a message ending in a number (PlayerUiHelpers.java MetadataUtil copy). */
    public static void s(int value, String message, String tag) {
        android.util.Log.w(tag, message + value);
    }

    /** prefix followed by a number. */
    public static String i(int value, String prefix) {
        return prefix + value;
    }

    public static int d(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
