// Stand-in for the R8-renamed Compose FocusRequester (gr0) of PlayerUiHelpers.java, not a library: a holder of the real value.
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

public final class gr0 {
    public final FocusRequester r = new FocusRequester();
}
