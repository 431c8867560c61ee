/* Stand-in for the base class R8 gave SizeToken, the merged kotlinx.serialization PrimitiveKind objects; the
 * int it keeps carries no meaning. */
package unnamed;

public abstract class DimensionBase {
    public final int value;

    protected DimensionBase(int value) {
        this.value = value;
    }
}
