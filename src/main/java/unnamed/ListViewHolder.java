package unnamed;

import android.view.View;

/**
 * Holder type of TvListAdapter (categories, channels, seasons).
 */
public class ListViewHolder extends ItemHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
