/*
 * View holder that looks up the category name and count views once, at construction, so each bind
 * can set them without another lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import con.hulkplayerpro.app.R;

/**
 * Row of the category list (item_tv_category).
 */
public final class CategoryHolder extends ListViewHolder {
    public final TextView nameView;
    public final TextView countView;

    public CategoryHolder(View itemView) {
        super(itemView);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_category_name);
        this.countView = (TextView) itemView.findViewById(R.id.tv_category_count);
    }
}
