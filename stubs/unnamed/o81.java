// Stand-in for the R8-renamed Compose Offset, boxed (o81) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

/** A packed Offset. */
public final class o81 {
    public final long a;

    public o81(long a) {
        this.a = a;
    }

    /** Equal by value, as the value class it stands for. */
    @Override
    public boolean equals(Object other) {
        return other instanceof o81 && ((o81) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
