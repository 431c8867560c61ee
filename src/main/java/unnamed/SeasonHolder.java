package unnamed;

import android.view.View;
import android.widget.TextView;

import con.hulkplayerpro.app.R;

/**
 * Chip of the horizontal season list (item_tv_season).
 */
public final class SeasonHolder extends ListViewHolder {
    public final TextView titleView;
    public final TextView countView;

    public SeasonHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_season_title);
        this.countView = (TextView) itemView.findViewById(R.id.tv_season_count);
    }
}
