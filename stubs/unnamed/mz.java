// Stand-in for the R8-renamed ComposeUiNode.Companion setters (mz) of PlayerUiHelpers.java, not a library: the real ComposeUiNode constructor and setters.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** b constructor, d SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy, g SetCompositeKeyHash, h ApplyOnDeactivatedNodeAssertion. */
public final class mz {
    public static final t00 b = new t00(ComposeUiNode.Companion.getConstructor());
    public static final kc d = new kc(ComposeUiNode.Companion.getSetModifier());
    public static final kc e = new kc(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final kc f = new kc(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final kc g = new kc(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final l6 h = new l6(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
}
