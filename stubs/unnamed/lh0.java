/* Stands in for R8's outlined throw helpers of Room's database builder (lh0, renamed). */
package unnamed;

/** Throws the builder's errors. */
public final class lh0 {
    public static void i(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void m(String message, String className, Throwable cause) {
        throw new RuntimeException(message + className, cause);
    }

    /** Compile-only (the throw of TextStyles.java for an unknown brush); nothing the app runs reaches it. */
    public static void b() { throw new UnsupportedOperationException(); }
}
