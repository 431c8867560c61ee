// Stand-in for the R8-renamed Compose Offset, boxed (o81) of PlayerUiHelpers.java (form iii), not a library: a holder of the real value.
package unnamed;

/** A packed Offset. */
public final class o81 {
    public final long a;

    public o81(long a) {
        this.a = a;
    }
}
