// Stand-in for the R8-renamed ComposeUiNode.Companion (nz) of PlayerUiHelpers.java, not a library: the real companion.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class nz {
    public static final Object b = ComposeUiNode.Companion;
}
