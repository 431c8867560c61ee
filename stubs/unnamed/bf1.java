// Stand-in for the R8-renamed Compose LayoutWeightElement (bf1) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

public final class bf1 extends qv1 {
    public bf1(float weight, boolean fill) {
        super(Weights.weight(weight, fill));
    }
}
