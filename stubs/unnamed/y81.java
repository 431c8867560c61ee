// Stand-in for the R8-renamed Compose IntSize, boxed (y81) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

/** A packed IntSize (width in the high 32 bits). */
public final class y81 {
    public final long a;

    public y81(long a) {
        this.a = a;
    }

    public static y81 a() {
        return new y81(0L);
    }

    /** Equal by value, as the value class it stands for. */
    @Override
    public boolean equals(Object other) {
        return other instanceof y81 && ((y81) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
