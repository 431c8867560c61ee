// Stand-in for media3-ui's PlayerControlView.SettingViewHolder (TvListAdapter type 0); compile-only.
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemOptionsState extends ListViewHolder {
    public TextView titleView;
    public TextView valueView;
    public ImageView iconView;

    public ItemOptionsState(OptionsController controller, View itemView) {
        super(itemView);
        // Throws, whereas media3's holder looks up its three views.
        throw new UnsupportedOperationException();
    }
}
