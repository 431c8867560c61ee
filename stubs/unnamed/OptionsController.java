// Stand-in for media3-ui's PlayerControlView settings internals (R8-merged into TvListAdapter type 0
// and DialogItemClickListener); compile-only, no job constructs it.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class OptionsController {
    public PlaybackPlayer player;
    public Dialog dialog;

    public Context getContext() {
        throw new UnsupportedOperationException();
    }

    public static void selectOption(OptionsController controller, String option) {
        throw new UnsupportedOperationException();
    }
}
