// Stand-in for R8-minified Kotlin data-class hash helper (wn0): folds a boolean into a hash; r is the Compose layout key-hash update of PlayerUiHelpers.java;
// g a vector path started at a point and k string concatenation (PlayerOverlay.java).
package unnamed;

public final class wn0 {
    /** A new path builder moved to (x, y). */
    public static ty0 g(float x, float y) {
        ty0 path = new ty0(1);
        path.r(x, y);
        return path;
    }

    public static String k(String a, String b) {
        return a + b;
    }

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

    /** The key-hash set and node check of an inlined layout (Compose, PlayerUiHelpers.java). */
    public static void r(int hash, yz composer, kc setHash, yz sameComposer, l6 check) {
        y61.u(composer, hash, setHash);
        y61.C(composer, check);
    }
}
