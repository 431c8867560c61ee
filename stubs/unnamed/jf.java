// Stand-in for the R8-renamed Compose Arrangement.spacedBy (jf) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

/** spacedBy(space); the alignment lambda keeps the default. */
public final class jf extends hf {
    public jf(float space, Object alignment) {
        super(ComposeValues.spacedBy(space));
    }
}
