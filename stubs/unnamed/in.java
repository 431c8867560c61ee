// Stand-in for the R8-renamed Compose BoxWithConstraintsScope (in) of PlayerOverlay.java, not a library: a holder of
// the real scope's density, constraints and maxHeight (VlcPhone.kt fills it inside the real BoxWithConstraints).
package unnamed;

/** a the density, b the packed constraints, a() maxHeight in dp. */
public final class in {
    public final gc0 a;
    public final long b;
    private final float maxHeight;

    public in(gc0 a, long b, float maxHeight) {
        this.a = a;
        this.b = b;
        this.maxHeight = maxHeight;
    }

    public float a() {
        return maxHeight;
    }
}
