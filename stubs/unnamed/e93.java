// Stand-in for the R8-renamed Compose TextAlign (e93) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

/** TextAlign by its value (3 = Center). */
public final class e93 {
    public final int a;

    public e93(int a) {
        this.a = a;
    }
}
