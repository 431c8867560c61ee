// Stand-in for R8-minified Kotlin data-class hash helper (wn0): folds a boolean into a hash.
package unnamed;

public final class wn0 {
    public static int d(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
