/*
 * Holds a kt0 payload and reports one fixed box type code through gj's getType.
 */
package unnamed;

public final class BoxWrapper implements gj {
    public final kt0 payload;

    public BoxWrapper(kt0 payload) {
        this.payload = payload;
    }

    @Override // unnamed.gj
    public final int getType() {
        // FourCC "free"
        return 1718776947;
    }
}
