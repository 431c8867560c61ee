/*
 * View holder for a live channel row that finds its number, name, logo and favourite-marker views
 * once at construction, for reuse on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import con.hulkplayerpro.app.R;

/**
 * Row of the live channel list (item_tv_live).
 */
public final class ChannelHolder extends ListViewHolder {
    public final TextView numberView;
    public final TextView nameView;
    public final ImageView logoView;
    public final View favoriteView;

    public ChannelHolder(View itemView) {
        super(itemView);
        this.numberView = (TextView) itemView.findViewById(R.id.tv_live_number);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_live_name);
        this.logoView = (ImageView) itemView.findViewById(R.id.tv_live_logo);
        // The favourite marker is taken as a plain View without a cast, so its layout element may
        // be any view type.
        this.favoriteView = itemView.findViewById(R.id.tv_live_fav);
    }
}
