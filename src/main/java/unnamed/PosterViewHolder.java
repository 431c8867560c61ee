package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import con.hulkplayerpro.app.R;

/**
 * Cell of a poster grid or row; D-pad keys go to DpadKeyListener, clicks to the adapter's handler.
 */
public final class PosterViewHolder extends ItemHolder {
    public final TextView title;
    public final ImageView poster;
    public final View badge;

    public PosterViewHolder(PosterAdapter adapter, View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.tv_poster_title);
        this.poster = (ImageView) itemView.findViewById(R.id.tv_poster_image);
        this.badge = itemView.findViewById(R.id.tv_poster_badge);
        itemView.setFocusable(true);
        itemView.setOnKeyListener(new DpadKeyListener(this, adapter, adapter.host));
        itemView.setOnClickListener(v -> {
            Object item = ListUtils.getOrNull(bindingPosition(), adapter.items);
            if (item != null) {
                adapter.clickHandler.invoke(item);
            }
        });
    }

    public int bindingPosition() {
        return getBindingAdapterPosition();
    }
}
