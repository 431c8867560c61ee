/*
 * Defines nine separate SizeToken instances, each built with 16. They are distinct objects even
 * though they hold equal values.
 */
package unnamed;

public final class SizeToken extends DimensionBase {
    public static final SizeToken dimen16A = new SizeToken(16);
    public static final SizeToken dimen16B = new SizeToken(16);
    public static final SizeToken dimen16C = new SizeToken(16);
    public static final SizeToken dimen16D = new SizeToken(16);
    public static final SizeToken dimen16E = new SizeToken(16);
    public static final SizeToken dimen16F = new SizeToken(16);
    public static final SizeToken dimen16G = new SizeToken(16);
    public static final SizeToken dimen16H = new SizeToken(16);
    public static final SizeToken dimen16I = new SizeToken(16);

    /**
     * The int is handed to DimensionBase unchanged.
     */
    public SizeToken(int i) {
        super(i);
    }
}
