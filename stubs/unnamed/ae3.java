/* Stands in for an R8-outlined throw helper of Room's database builder (ae3, renamed). */
package unnamed;

/** Throws the builder's consistency error. */
public final class ae3 {
    public static void e(String message) {
        throw new IllegalArgumentException(message);
    }
}
