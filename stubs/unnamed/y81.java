// Stand-in for the R8-renamed Compose IntSize, boxed (y81) of PlayerUiHelpers.java (form iii), not a library: a holder of the real value.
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
}
